/*
 * Describes a navigation bar that shows a section title at an int position, as a ConfigImage
 * subtype compared and hashed by that position alone.
 */
package app.config2;

import app.checks.ArgumentChecks;
import app.labels.PositionNames;
import app.image.ConfigImage;

public final class ConfigNavigationBarSection extends ConfigImage {
   public final int titlePosition;

   public ConfigNavigationBarSection(int titlePosition) {
      super();
      // titlePosition goes through ArgumentChecks.requireValid before it is stored.
      ArgumentChecks.requireValid(titlePosition, "titlePosition");
      this.titlePosition = titlePosition;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         boolean isSection = other instanceof ConfigNavigationBarSection;
         result = false;
         if(isSection) {
            ConfigNavigationBarSection section = (ConfigNavigationBarSection)other;
            if(this.titlePosition != section.titlePosition) {
               result = false;
            } else {
               result = true;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // Hashes through IntHashCombiner.hash, so equal positions give equal hashes, as equals
      // needs.
      return IntHashCombiner.hash(this.titlePosition);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConfigNavigationBarSection(titlePosition=");
      // Prints the name PositionNames gives for the position, not the raw int.
      String positionName = PositionNames.name(this.titlePosition);
      builder.append(positionName);
      builder.append(')');
      return builder.toString();
   }
}
