/*
 * Refers to an image by name as a ConfigImage subtype whose equality and hash depend only on that
 * name. Two instances with the same name compare equal wherever icons are compared, as in the
 * button classes. The name must be non-null before hashing.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class LocalConfigImage extends ConfigImage {
   public final String name;

   public LocalConfigImage(String name) {
      this.name = name;
   }

   public String toString() {
      return "LocalConfigImage(name=" + this.name + ')';
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LocalConfigImage)) {
         return false;
      } else {
         LocalConfigImage other = (LocalConfigImage)o;
         if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return this.name.hashCode();
   }
}
