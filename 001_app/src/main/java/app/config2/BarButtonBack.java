/*
 * Holds an immutable bar button made of an id, an icon and an active icon, with equality and
 * hashing over all three fields. The id goes both to BarButtonBase's constructor and to this
 * class's own field, and getId answers from the own field.
 */
package app.config2;

import runtime.Intrinsics2;
import app.image.ConfigImage;

public final class BarButtonBack extends BarButtonBase {

    public final String id4;
    public final ConfigImage icon;
    public final ConfigImage activeIcon;

    public BarButtonBack(String id4, ConfigImage icon, ConfigImage activeIcon) {
        super(id4);
        this.id4 = id4;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }

    @Override
    public String getId() {
        return this.id4;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BarButtonBack)) return false;
        BarButtonBack that = (BarButtonBack) other;
        if (!Intrinsics2.areEqual(this.id4, that.id4)) return false;
        if (!Intrinsics2.areEqual(this.icon, that.icon)) return false;
        if (!Intrinsics2.areEqual(this.activeIcon, that.activeIcon)) return false;
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        // A null id or activeIcon counts as 0, but icon is hashed with no null check, so it must
        // be set. With id and activeIcon both null and an icon hash of h, the result is (0 + h) *
        // 31 = 31h.
        int hash = (this.id4 == null ? 0 : this.id4.hashCode()) * 31;
        hash = (this.icon.hashCode() + hash) * 31;
        return hash + (this.activeIcon == null ? 0 : this.activeIcon.hashCode());
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        return "BarButtonBack(id=" + this.id4 + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
    }

}
