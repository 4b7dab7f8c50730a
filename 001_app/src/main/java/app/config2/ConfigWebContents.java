/*
 * Groups lists of CSS items, scripts and selectors to remove with an optional shopping-cart
 * counter selector. equals checks the selector, selectorsToRemove, css and scripts in that order
 * with null-safe comparisons. hashCode covers the same four values.
 */
package app.config2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigWebContents {
   public final List<ConfigCssItem> css;
   public final List<ConfigScript> scripts;
   public final List<ConfigSelectorToRemove> selectorsToRemove;
   public final String shoppingCartCounterSelector;

   /**
    * Starts from the selector's hash, or 0 when it is null, and multiplies it by 31. It threads
    * that seed through ListHashCombiner.combine with selectorsToRemove and then with css, passing
    * 31 as the last argument both times. The scripts list's own hash is then added without a
    * multiplier, so scripts must be non-null.
    */
   public int hashCode() {
      String selector = this.shoppingCartCounterSelector;
      int result;
      if (selector != null) {
         result = selector.hashCode();
      } else {
         result = 0;
      }

      result = ListHashCombiner.combine(this.selectorsToRemove, result * 31, 31);
      return this.scripts.hashCode() + ListHashCombiner.combine(this.css, result, 31);
   }

   /**
    * The argument order (selector, selectorsToRemove, css, scripts) follows equals and toString,
    * not the field declaration order.
    */
   public ConfigWebContents(String shoppingCartCounterSelector, List<ConfigSelectorToRemove> selectorsToRemove, List<ConfigCssItem> css, List<ConfigScript> scripts) {
      this.shoppingCartCounterSelector = shoppingCartCounterSelector;
      this.selectorsToRemove = selectorsToRemove;
      this.css = css;
      this.scripts = scripts;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ConfigWebContents)) {
         return false;
      } else {
         ConfigWebContents other = (ConfigWebContents)o;
         if (!Intrinsics.areEqual(this.shoppingCartCounterSelector, other.shoppingCartCounterSelector)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectorsToRemove, other.selectorsToRemove)) {
            return false;
         } else if (!Intrinsics.areEqual(this.css, other.css)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.scripts, other.scripts);
         }
      }
   }

   public String toString() {
      return "ConfigWebContents(shoppingCartCounterSelector=" + this.shoppingCartCounterSelector + ", selectorsToRemove=" + this.selectorsToRemove + ", css=" + this.css + ", scripts=" + this.scripts + ")";
   }
}
