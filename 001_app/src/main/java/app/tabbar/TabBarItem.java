/*
 * Holds one tab's icons, title and badge rule in final fields, with equality and hashing over all
 * four fields.
 */
package app.tabbar;

import app.tab.TabData;
import image.ImageSource;

import runtime.Intrinsics2;

/**
 * Data class representing a single tab bar item.
 */
public final class TabBarItem implements TabData {
    public final ImageSource icon;
    public final ImageSource activeIcon;
    public final String text;
    public final CartCounterType cartCounterType;

    /**
     * icon and cartCounterType are checked as non-null; activeIcon and text may be null.
     */
    public TabBarItem(ImageSource icon, ImageSource activeIcon, CartCounterType cartCounterType, String text) {
        Intrinsics2.checkNotNullParameter(icon, "icon");
        Intrinsics2.checkNotNullParameter(cartCounterType, "cartCounterType");
        this.icon = icon;
        this.activeIcon = activeIcon;
        this.text = text;
        this.cartCounterType = cartCounterType;
    }

    /**
     * Because equality compares values, BottomTabBar.setItems finds a tab's index by value rather
     * than by identity.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabBarItem)) {
            return false;
        }
        TabBarItem item = (TabBarItem) other;
        if (!Intrinsics2.areEqual(this.icon, item.icon)) {
            return false;
        }
        if (!Intrinsics2.areEqual(this.activeIcon, item.activeIcon)) {
            return false;
        }
        if (!Intrinsics2.areEqual(this.text, item.text)) {
            return false;
        }
        return this.cartCounterType == item.cartCounterType;
    }

    /**
     * Computes ((icon*31 + activeIcon)*31 + text)*31 + cartCounterType, counting a null field as 0
     * and wrapping on int overflow. For hashes 1, 0, 0 and 2 this gives ((31+0)*31+0)*31+2 =
     * 29793.
     */
    public final int hashCode() {
        int result = this.icon.hashCode() * 31;
        ImageSource activeIcon = this.activeIcon;
        int activeIconHash = activeIcon == null ? 0 : activeIcon.hashCode();
        int textHash = (result + activeIconHash) * 31;
        String str = this.text;
        int result2 = (textHash + (str == null ? 0 : str.hashCode())) * 31;
        return this.cartCounterType.hashCode() + result2;
    }

    /**
     * StringBuilder prints a null activeIcon or text as "null".
     */
    public final String toString() {
        ImageSource icon = this.icon;
        ImageSource activeIcon = this.activeIcon;
        String text = this.text;
        CartCounterType cartCounterType = this.cartCounterType;
        StringBuilder sb = new StringBuilder("TabBarItem(icon=");
        sb.append(icon);
        sb.append(", activeIcon=");
        sb.append(activeIcon);
        sb.append(", text=");
        sb.append(text);
        sb.append(", cartCounterType=");
        sb.append(cartCounterType);
        sb.append(")");
        return sb.toString();
    }
}
