/*
 * Refers to an image by URL as a ConfigImage subtype. Two instances are equal exactly when their
 * url strings are equal, and the hash is the url's String hash, so url must be non-null before
 * hashing.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigImage extends ConfigImage {
   public final String url;

   public RemoteConfigImage(String url) {
      this.url = url;
   }

   public String toString() {
      return "RemoteConfigImage(url=" + this.url + ')';
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof RemoteConfigImage)) {
         return false;
      } else {
         RemoteConfigImage other = (RemoteConfigImage)o;
         if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return this.url.hashCode();
   }
}
