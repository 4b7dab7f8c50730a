/*
 * Describes a menu button tied to a JavaScript selector, with a hide-when-unavailable flag and a
 * normal icon plus an optional active icon. Unlike most buttons here, it extends ConfigStringBase,
 * which receives the id through its constructor. equals and hashCode cover all five fields, in the
 * order id, jsSelector, flag, icon, activeIcon.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonMenuJsSelector extends ConfigStringBase {
   public final String id;
   public final boolean hideButtonWhenNotAvailable;
   public final String jsSelector;
   public final ConfigImage icon;
   public final ConfigImage activeIcon;

   /**
    * Example: a null id, a jsSelector hashing to 2, the flag true, an icon hashing to 3 and no
    * activeIcon give ((((0*31+2)*31+1)*31+3)*31)+0 = 60543. jsSelector and icon must be non-null.
    */
   public int hashCode() {
      return (((((this.id == null ? 0 : this.id.hashCode()) * 31 + this.jsSelector.hashCode()) * 31 + (this.hideButtonWhenNotAvailable ? 1 : 0)) * 31 + this.icon.hashCode()) * 31) + (this.activeIcon != null ? this.activeIcon.hashCode() : 0);
   }

   @Override
   public String getId() {
      return this.id;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BarButtonMenuJsSelector)) {
         return false;
      } else {
         BarButtonMenuJsSelector other = (BarButtonMenuJsSelector)o;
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
      return "BarButtonMenuJsSelector(id=" + this.id + ", jsSelector=" + this.jsSelector + ", hideButtonWhenNotAvailable=" + this.hideButtonWhenNotAvailable + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
   }

   /**
    * The argument order (id, jsSelector, flag, icon, activeIcon) matches equals, hashCode and
    * toString, not the field declaration order.
    */
   public BarButtonMenuJsSelector(String id, String jsSelector, boolean hideButtonWhenNotAvailable, ConfigImage icon, ConfigImage activeIcon) {
      super(id);
      this.id = id;
      this.jsSelector = jsSelector;
      this.hideButtonWhenNotAvailable = hideButtonWhenNotAvailable;
      this.icon = icon;
      this.activeIcon = activeIcon;
   }
}
