package app.main;

import app.core2.CartListener;

public final class StateListener implements CartListener {
    public final TaskHolder owner;

    public StateListener(TaskHolder taskHolder) {
        this.owner = taskHolder;
    }

    /**
     * The count is ignored. This throws ClassCastException whenever owner.pending is set.
     */
    @Override
    public final void onCountAdded(int count) {
        CountryCodes.requireNull(this.owner.pending);
    }

    @Override
    public final void onCountUpdated(int count) {
        CountryCodes.requireNull(this.owner.pending);
    }
}
