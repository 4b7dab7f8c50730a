/*
 * Describes a toggle button bound to a JavaScript selector, with a hide-when-unavailable flag and
 * a normal icon plus an optional active icon. It has the same fields and equality rules as the
 * menu selector button but extends BarButtonBase. equals and hashCode both cover id, jsSelector,
 * the flag, icon and activeIcon, in that order.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonToggleJsSelector extends BarButtonBase {
   public final String id;
   public final boolean hideButtonWhenNotAvailable;
   public final String jsSelector;
   public final ConfigImage icon;
   public final ConfigImage activeIcon;

   public int hashCode() {
      // The flag enters as 1 or 0 between jsSelector and icon, and is then multiplied by 31 twice.
      // Two buttons that differ only in the flag therefore differ in hash by exactly 961, modulo
      // int wraparound. A null id or activeIcon contributes 0.
      return (((((this.id == null ? 0 : this.id.hashCode()) * 31 + this.jsSelector.hashCode()) * 31 + (this.hideButtonWhenNotAvailable ? 1 : 0)) * 31 + this.icon.hashCode()) * 31) + (this.activeIcon != null ? this.activeIcon.hashCode() : 0);
   }

   public BarButtonToggleJsSelector(String id, String jsSelector, boolean hideButtonWhenNotAvailable, ConfigImage icon, ConfigImage activeIcon) {
      super(id);
      this.id = id;
      this.jsSelector = jsSelector;
      this.hideButtonWhenNotAvailable = hideButtonWhenNotAvailable;
      this.icon = icon;
      this.activeIcon = activeIcon;
   }

    @Override
    public String getId() {
        return this.id;
    }

   /**
    * The flag is compared with != as a primitive, while every object field goes through null-safe
    * areEqual.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BarButtonToggleJsSelector)) {
         return false;
      } else {
         BarButtonToggleJsSelector other = (BarButtonToggleJsSelector)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.jsSelector, other.jsSelector)) {
            return false;
         } else if (this.hideButtonWhenNotAvailable != other.hideButtonWhenNotAvailable) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.activeIcon, other.activeIcon);
         }
      }
   }

   public String toString() {
      return "BarButtonToggleJsSelector(id=" + this.id + ", jsSelector=" + this.jsSelector + ", hideButtonWhenNotAvailable=" + this.hideButtonWhenNotAvailable + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
   }
}
