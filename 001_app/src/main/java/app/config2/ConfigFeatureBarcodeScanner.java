/*
 * Holds the barcode-scanner feature settings: a position stored as an int and a URL pattern.
 * equals compares the raw int and the pattern. hashCode passes the int through EnumHashes.hash
 * before mixing in the pattern's hash, and toString renders the position through
 * ArgumentChecks.nameOf.
 */
package app.config2;

import app.checks.ArgumentChecks;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigFeatureBarcodeScanner extends ConfigFeature {
   // enum value kept as an int
   public final int position;
    public final String urlPattern;

   public ConfigFeatureBarcodeScanner(int position, String urlPattern) {
      super();
      this.position = position;
      this.urlPattern = urlPattern;
   }

    @Override
   public String toString() {
      return "ConfigFeatureBarcodeScanner(position=" + ArgumentChecks.nameOf(position) + ", urlPattern=" + this.urlPattern + ')';
   }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigFeatureBarcodeScanner)) return false;
        ConfigFeatureBarcodeScanner that = (ConfigFeatureBarcodeScanner) o;
        if (position != that.position) return false;
        return Intrinsics.areEqual(urlPattern, that.urlPattern);
    }

   @Override
   public int hashCode() {
      // Equal positions feed equal input to EnumHashes.hash, so equal objects still hash alike;
      // urlPattern must be non-null here.
      return EnumHashes.hash(this.position) * 31 + this.urlPattern.hashCode();
   }
}
