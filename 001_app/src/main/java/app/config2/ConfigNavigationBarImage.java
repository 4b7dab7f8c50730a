/*
 * Wraps another ConfigImage together with a title position stored as an int. equals compares the
 * wrapped image and the raw int. hashCode mixes the image's hash with EnumHashes.hash of the
 * position, and toString shows the position through PositionNames.nameOf.
 */
package app.config2;

import app.image.ConfigImage;

import app.titles.PositionNames;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigNavigationBarImage extends ConfigImage {
   public final ConfigImage image;
   // enum value kept as an int
   public final int titlePosition;

   public ConfigNavigationBarImage(ConfigImage image, int titlePosition) {
      super();
      this.image = image;
      this.titlePosition = titlePosition;
   }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigNavigationBarImage)) return false;
        ConfigNavigationBarImage that = (ConfigNavigationBarImage) o;
        if (!Intrinsics.areEqual(image, that.image)) return false;
        return titlePosition == that.titlePosition;
    }

   public int hashCode() {
      return this.image.hashCode() * 31 + EnumHashes.hash(this.titlePosition);
   }

   public String toString() {
      return "ConfigNavigationBarImage(image=" + this.image + ", titlePosition=" + PositionNames.nameOf(this.titlePosition) + ")";
   }
}
