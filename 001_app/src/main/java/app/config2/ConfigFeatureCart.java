/*
 * Holds the cart feature's single flag for showing a zero count. Equality depends on that flag
 * alone, and the hash is 1 for true and 0 for false, so there are only two distinct hash values.
 */
package app.config2;

public final class ConfigFeatureCart extends ConfigFeature {
   public final boolean shouldShowZero;

   public ConfigFeatureCart(boolean shouldShowZero) {
      this.shouldShowZero = shouldShowZero;
   }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigFeatureCart)) return false;
        ConfigFeatureCart that = (ConfigFeatureCart) o;
        return shouldShowZero == that.shouldShowZero;
    }

   @Override
   public int hashCode() {
      return this.shouldShowZero ? 1 : 0;
   }

   @Override
   public String toString() {
      return "ConfigFeatureCart(shouldShowZero=" + this.shouldShowZero + ")";
   }
}
