/*
 * Describes a bar button that has only an id, a normal icon and an optional active icon, with no
 * URL or script of its own. equals compares the three fields with null-safe checks, and hashCode
 * mixes the same three so that equal buttons hash alike.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonNativeCallback extends BarButtonBase {
   public final String id;
   public final ConfigImage icon;
   public final ConfigImage activeIcon;

   public BarButtonNativeCallback(String id, ConfigImage icon, ConfigImage activeIcon) {
      super(id);
      this.id = id;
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
      } else if (!(o instanceof BarButtonNativeCallback)) {
         return false;
      } else {
         BarButtonNativeCallback other = (BarButtonNativeCallback)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.activeIcon, other.activeIcon);
         }
      }
   }

   /**
    * Computes (id*31 + icon)*31 + activeIcon, using 0 for a null activeIcon. Both id and icon are
    * dereferenced directly, so both must be non-null here. This differs from the sibling button
    * classes, which count a null id as 0.
    */
   public int hashCode() {
      int result = this.id.hashCode();
      int part = this.icon.hashCode();
      result = (result * 31 + part) * 31;
      ConfigImage active = this.activeIcon;
      if (active == null) {
         part = 0;
      } else {
         part = active.hashCode();
      }

      return result + part;
   }

    @Override
   public String toString() {
      return "BarButtonNativeCallback(id=" + this.id + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
   }
}
