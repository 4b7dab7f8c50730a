/*
 * Holds one bar button that carries a URL pattern plus a normal icon and an optional active icon,
 * and gives it value semantics. Two instances are equal exactly when id, urlPattern, icon and
 * activeIcon all match by null-safe comparison, and hashCode folds the same four fields so that
 * equal buttons hash alike.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonBarcodeScanner extends BarButtonBase {
   public final String id;
   public final String urlPattern;
   public final ConfigImage icon;
   public final ConfigImage activeIcon;

   /**
    * Folds the fields with factor 31 in the order id, urlPattern, icon, activeIcon. A null id or
    * activeIcon counts as 0, while urlPattern and icon are dereferenced directly and so must be
    * non-null.
    */
   public int hashCode() {
      int result = this.id == null ? 0 : this.id.hashCode();
      int part = this.urlPattern.hashCode();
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
     * The id goes both to the base class and to this class's own id field, so getId gives the same
     * value whichever type it is called through.
     */
    public BarButtonBarcodeScanner(String id, String urlPattern, ConfigImage icon, ConfigImage activeIcon) {
      super(id);
      this.id = id;
      this.urlPattern = urlPattern;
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
      } else if (!(o instanceof BarButtonBarcodeScanner)) {
         return false;
      } else {
         BarButtonBarcodeScanner other = (BarButtonBarcodeScanner)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.urlPattern, other.urlPattern)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.activeIcon, other.activeIcon);
         }
      }
   }

   public String toString() {
      return "BarButtonBarcodeScanner(id=" + this.id + ", urlPattern=" + this.urlPattern + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ")";
   }
}
