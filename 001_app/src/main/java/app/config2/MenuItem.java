/*
 * Holds one menu entry: an optional title, a link and an optional image. equals compares the three
 * fields null-safely in order. hashCode folds them with factor 31, counting a null title or image
 * as 0; only link is dereferenced directly, so it must be non-null. Example: a null title, a link
 * hashing to 2 and no image give (0*31+2)*31+0 = 62.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem {
   public final String title;
   public final String link;
   public final ConfigImage image;

   public int hashCode() {
      return ((this.title == null ? 0 : this.title.hashCode()) * 31 + this.link.hashCode()) * 31 + (this.image != null ? this.image.hashCode() : 0);
   }

   public MenuItem(String title, String link, ConfigImage image) {
      this.title = title;
      this.link = link;
      this.image = image;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof MenuItem)) {
         return false;
      } else {
         MenuItem other = (MenuItem)o;
         if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.image, other.image);
         }
      }
   }

   public String toString() {
      return "MenuItem(title=" + this.title + ", link=" + this.link + ", image=" + this.image + ")";
   }
}
