/*
 * Holds an immutable bar button that pairs an id with a script string and two icons, with equality
 * and hashing over all four fields. As with the other bar buttons, the id goes to ConfigStringBase
 * and is also kept locally for getId.
 */
package app.config2;

import app.main.CountryCodes;
import runtime.Intrinsics2;
import app.image.ConfigImage;

public final class BarButtonMenuJsScript extends ConfigStringBase {

    public final String id3;
    /**
     * The script is kept as a plain string; nothing in this class parses or runs it.
     */
    public final String jsScript;
    public final ConfigImage icon;
    public final ConfigImage activeIcon;

    public BarButtonMenuJsScript(String id3, String jsScript, ConfigImage icon, ConfigImage activeIcon) {
        super(id3);
        this.id3 = id3;
        this.jsScript = jsScript;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }

    @Override
    public String getId() {
        return this.id3;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BarButtonMenuJsScript)) return false;
        BarButtonMenuJsScript that = (BarButtonMenuJsScript) other;
        if (!Intrinsics2.areEqual(this.id3, that.id3)) return false;
        if (!Intrinsics2.areEqual(this.jsScript, that.jsScript)) return false;
        if (!Intrinsics2.areEqual(this.icon, that.icon)) return false;
        if (!Intrinsics2.areEqual(this.activeIcon, that.activeIcon)) return false;
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        int hash = (this.id3 == null ? 0 : this.id3.hashCode()) * 31;
        // jsScript enters the running hash through CountryCodes.hashStep with multiplier 31. The
        // fields are hashed in the same order that equals checks them: id, script, icon,
        // activeIcon.
        hash = CountryCodes.hashStep(this.jsScript, hash, 31);
        hash = (this.icon.hashCode() + hash) * 31;
        return hash + (this.activeIcon == null ? 0 : this.activeIcon.hashCode());
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        return "BarButtonMenuJsScript(id=" + this.id3 + ", jsScript=" + this.jsScript + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
    }

}
