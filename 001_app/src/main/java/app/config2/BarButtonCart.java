/*
 * Describes a cart button: an id, a visual, an action, a flag for showing a zero count, and a
 * normal icon plus an optional active icon. equals compares all six fields in declaration order
 * with null-safe checks, the boolean as a primitive. hashCode combines the same six fields, so
 * equal buttons always hash alike.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonCart extends BarButtonBase {
   public final String id;
   public final BarButtonCartVisual visual;
   public final ConfigImage action;
   public final boolean shouldShowZero;
   public final ConfigImage icon;
   public final ConfigImage activeIcon;

   /**
    * The id is passed to the base class and also stored in this class's own id field, which the
    * overridden getId returns.
    */
   public BarButtonCart(String id, BarButtonCartVisual visual, ConfigImage action, boolean shouldShowZero, ConfigImage icon, ConfigImage activeIcon) {
      super(id);
      this.id = id;
      this.visual = visual;
      this.action = action;
      this.shouldShowZero = shouldShowZero;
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
      } else if (!(o instanceof BarButtonCart)) {
         return false;
      } else {
         BarButtonCart other = (BarButtonCart)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.visual, other.visual)) {
            return false;
         } else if (!Intrinsics.areEqual(this.action, other.action)) {
            return false;
         } else if (this.shouldShowZero != other.shouldShowZero) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.activeIcon, other.activeIcon);
         }
      }
   }

   /**
    * Mixes id, visual, action, shouldShowZero (as 1 or 0), icon and activeIcon with factor 31. A
    * null id or activeIcon adds 0, while visual, action and icon are dereferenced directly and
    * must be non-null.
    */
   public int hashCode() {
      int result = this.id == null ? 0 : this.id.hashCode();
      int part = this.visual.hashCode();
      result = ((result * 31 + part) * 31 + this.action.hashCode()) * 31 + (this.shouldShowZero ? 1 : 0);
      // From here the two locals swap roles: part carries the running hash times 31, and result
      // receives the activeIcon term that is added last.
      part = this.icon.hashCode();
      part = (result * 31 + part) * 31;
      ConfigImage active = this.activeIcon;
      if (active != null) {
         result = active.hashCode();
      } else {
         result = 0;
      }

      return part + result;
   }

    @Override
   public String toString() {
      return "BarButtonCart(id=" + this.id + ", visual=" + this.visual + ", action=" + this.action + ", shouldShowZero=" + this.shouldShowZero + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
   }
}
