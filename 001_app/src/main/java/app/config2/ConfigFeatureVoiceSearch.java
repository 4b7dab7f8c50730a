/*
 * Configures a voice-search feature from an int position, an icon, a language and a URL pattern,
 * and compares and hashes over all four.
 */
package app.config2;

import app.checks.ArgumentChecks;
import runtime.Intrinsics2;
import app.image.ConfigImage;

public final class ConfigFeatureVoiceSearch extends ConfigFeature {
   public final ConfigImage icon;
   public final String language;
   public final int position;
   public final String urlPattern;

   public ConfigFeatureVoiceSearch(int position, ConfigImage icon, String language, String urlPattern) {
      super();
      // The position goes through ArgumentChecks.requireValid before any field is set.
      ArgumentChecks.requireValid(position, "position");
      this.position = position;
      this.icon = icon;
      this.language = language;
      this.urlPattern = urlPattern;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ConfigFeatureVoiceSearch)) {
         return false;
      } else {
         ConfigFeatureVoiceSearch search = (ConfigFeatureVoiceSearch)other;
         // The int position is compared first, then icon, language and URL pattern, and the first
         // mismatch ends the check.
         if(this.position != search.position) {
            return false;
         }

         return Intrinsics2.areEqual(this.icon, search.icon)
               && Intrinsics2.areEqual(this.language, search.language)
               && Intrinsics2.areEqual(this.urlPattern, search.urlPattern);
      }
   }

   public int hashCode() {
      // The position is hashed through IntHashCombiner.hash, not used raw.
      int result = IntHashCombiner.hash(this.position) * 31;
      int iconHash = 0;
      // A null icon counts as 0, but a null language or urlPattern throws NullPointerException
      // below.
      if(this.icon != null) {
         iconHash = this.icon.hashCode();
      }

      return ((result + iconHash) * 31 + this.language.hashCode()) * 31 + this.urlPattern.hashCode();
   }

   public String toString() {
      // The text shows the position through ArgumentChecks.describe, not as the raw int.
      String positionName = ArgumentChecks.describe(this.position);
      StringBuilder builder = new StringBuilder();
      builder.append("ConfigFeatureVoiceSearch(position=");
      builder.append(positionName);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", language=");
      builder.append(this.language);
      builder.append(", urlPattern=");
      builder.append(this.urlPattern);
      builder.append(')');
      return builder.toString();
   }
}
