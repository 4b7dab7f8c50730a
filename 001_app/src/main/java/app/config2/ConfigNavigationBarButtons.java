/*
 * Holds the navigation bar's left and right button lists. Equality and hash delegate to List
 * equals and hashCode, so order matters. Swapping buttons between sides, or reordering them within
 * a side, gives an unequal value.
 */
package app.config2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigNavigationBarButtons {
   public final List<BarButtonBase> leftButtons;
   public final List<BarButtonBase> rightButtons;

   /**
    * Takes raw ArrayLists and assigns them to the fields. Both must be non-null, since hashCode
    * calls their hashCode directly.
    */
   public ConfigNavigationBarButtons(ArrayList leftButtons, ArrayList rightButtons) {
      this.leftButtons = leftButtons;
      this.rightButtons = rightButtons;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ConfigNavigationBarButtons)) {
         return false;
      } else {
         ConfigNavigationBarButtons other = (ConfigNavigationBarButtons)o;
         if (!Intrinsics.areEqual(this.leftButtons, other.leftButtons)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.rightButtons, other.rightButtons);
         }
      }
   }

   public int hashCode() {
      return this.leftButtons.hashCode() * 31 + this.rightButtons.hashCode();
   }

   public String toString() {
      return "ConfigNavigationBarButtons(leftButtons=" + this.leftButtons + ", rightButtons=" + this.rightButtons + ")";
   }
}
