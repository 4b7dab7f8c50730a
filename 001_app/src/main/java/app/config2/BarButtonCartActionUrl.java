/*
 * Holds the URL for a cart bar-button action as a ConfigImage subtype, with value equality on that
 * single URL.
 */
package app.config2;

import runtime.Intrinsics2;
import app.image.ConfigImage;

public final class BarButtonCartActionUrl extends ConfigImage {
   public final String url;

   public BarButtonCartActionUrl(String url) {
      this.url = url;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BarButtonCartActionUrl(url=");
      String urlValue = this.url;
      builder.append(urlValue);
      builder.append(')');
      return builder.toString();
   }

   public int hashCode() {
      // url must be non-null or this throws NullPointerException, and the hash comes from url
      // alone, as equals does.
      return this.url.hashCode();
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BarButtonCartActionUrl)) {
         return false;
      } else {
         BarButtonCartActionUrl action = (BarButtonCartActionUrl)other;
         boolean equal;
         if(Intrinsics2.areEqual(this.url, action.url)) {
            equal = true;
         } else {
            equal = false;
         }

         return equal;
      }
   }
}
