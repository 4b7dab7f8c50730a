/*
 * Describes a toggle button driven by a JavaScript snippet, with a normal icon and an optional
 * active icon. equals compares id, jsScript and both icons null-safely in that order. hashCode
 * mixes the same fields in the same order, so the two stay consistent.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonToggleJsScript extends BarButtonBase {
   public final String id;
   public final String jsScript;
   public final ConfigImage icon;
   public final ConfigImage activeIcon;

   /**
    * Combines id, jsScript, icon and activeIcon with factor 31. id and activeIcon fall back to 0
    * when null, whereas jsScript and icon must be non-null because their hashCode is called
    * directly.
    */
   public int hashCode() {
      int result = this.id == null ? 0 : this.id.hashCode();
      int part = this.jsScript.hashCode();
      result = ((result * 31 + part) * 31 + this.icon.hashCode()) * 31;
      ConfigImage active = this.activeIcon;
      if (active != null) {
         part = active.hashCode();
      } else {
         part = 0;
      }

      return result + part;
   }

   /**
    * The id is passed to the base and also kept in this class's own field, which is the one getId
    * returns.
    */
   public BarButtonToggleJsScript(String id, String jsScript, ConfigImage icon, ConfigImage activeIcon) {
      super(id);
      this.id = id;
      this.jsScript = jsScript;
      this.icon = icon;
      this.activeIcon = activeIcon;
   }

    @Override
    public String getId() {
        return this.id;
    }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BarButtonToggleJsScript)) {
         return false;
      } else {
         BarButtonToggleJsScript other = (BarButtonToggleJsScript)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.jsScript, other.jsScript)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.activeIcon, other.activeIcon);
         }
      }
   }

   public String toString() {
      return "BarButtonToggleJsScript(id=" + this.id + ", jsScript=" + this.jsScript + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
   }
}
