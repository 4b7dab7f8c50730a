package app.tabbar;

import app.core2.CartListener;

/**
 * Adapter that implements CartListener and forwards cart count changes
 * to the BottomTabBar for badge updates.
 */
public final class TabListenerAdapter implements CartListener {
    public final BottomTabBar target;

    public TabListenerAdapter(BottomTabBar target) {
        this.target = target;
    }

    /**
     * Both count callbacks refresh every badge with the cart's new total.
     */
    @Override
    public final void onCountAdded(int count) {
        this.target.updateBadges(count);
    }

    @Override
    public final void onCountUpdated(int count) {
        this.target.updateBadges(count);
    }
}
