package app.main;

import app.core2.CartListener;

public final class StateListener implements CartListener {
    public final TaskHolder owner;

    public StateListener(TaskHolder taskHolder) {
        this.owner = taskHolder;
    }

    /**
     * The count is ignored. This throws ClassCastException whenever owner.secondary is set.
     */
    @Override
    public final void onCountAdded(int count) {
        CountryCodes.requireNull(this.owner.secondary);
    }

    @Override
    public final void onCountUpdated(int count) {
        CountryCodes.requireNull(this.owner.secondary);
    }
}
