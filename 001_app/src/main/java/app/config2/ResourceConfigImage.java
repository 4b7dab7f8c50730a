/*
 * A stateless ConfigImage: any two instances are equal, so each one hashes to 0 and prints the
 * same fixed text.
 */
package app.config2;

import app.image.ConfigImage;

public final class ResourceConfigImage extends ConfigImage {

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      return other instanceof ResourceConfigImage;
   }

   public int hashCode() {
      return 0;
   }

   public String toString() {
      return "ResourceConfigImage(id=0)";
   }
}
