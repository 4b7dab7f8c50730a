/*
 * Holds an immutable bar button that carries an id, a list of menu items and two icons, compared
 * and hashed by value over all four. The id is passed to ConfigStringBase and also kept in this
 * class's own field, which getId returns.
 */
package app.config2;

import runtime.Intrinsics2;
import app.image.ConfigImage;
import java.util.ArrayList;
import java.util.List;

public final class BarButtonMenuHamburger extends app.config2.ConfigStringBase {

    public final String id2;
    public final List<app.config2.MenuItem> menuItems;
    public final ConfigImage icon;
    public final ConfigImage activeIcon;

    /**
     * The ArrayList is stored as given, with no copy, so later changes the caller makes to it show
     * up in menuItems, equals and hashCode.
     */
    public BarButtonMenuHamburger(String id2, ArrayList<app.config2.MenuItem> menuItems, ConfigImage icon, ConfigImage activeIcon) {
        super(id2);
        this.id2 = id2;
        this.menuItems = menuItems;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }

    @Override
    public String getId() {
        return this.id2;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BarButtonMenuHamburger)) return false;
        BarButtonMenuHamburger that = (BarButtonMenuHamburger) other;
        if (!Intrinsics2.areEqual(this.id2, that.id2)) return false;
        if (!Intrinsics2.areEqual(this.menuItems, that.menuItems)) return false;
        if (!Intrinsics2.areEqual(this.icon, that.icon)) return false;
        if (!Intrinsics2.areEqual(this.activeIcon, that.activeIcon)) return false;
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        int hash = (this.id2 == null ? 0 : this.id2.hashCode()) * 31;
        // The menu list enters the running hash through CollectionHash.hashStep with multiplier
        // 31, between the id and the icons. The icon below is hashed with no null check, so it
        // must be set.
        hash = CollectionHash.hashStep(this.menuItems, hash, 31);
        hash = (this.icon.hashCode() + hash) * 31;
        return hash + (this.activeIcon == null ? 0 : this.activeIcon.hashCode());
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        return "BarButtonMenuHamburger(id=" + this.id2 + ", menuItems=" + this.menuItems + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
    }

}
