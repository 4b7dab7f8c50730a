/*
 * Holds the form, password and submit-button selectors for a second login stage, with value
 * equality over all three in that order.
 */
package app.config2;

import runtime.Intrinsics2;

public final class ConfigAuthSelectorsSecondStage {
   public final String formSelector;
   public final String passwordFieldSelector;
   public final String submitButtonSelector;

   public ConfigAuthSelectorsSecondStage(String formSelector, String passwordFieldSelector, String submitButtonSelector) {
      this.formSelector = formSelector;
      this.passwordFieldSelector = passwordFieldSelector;
      this.submitButtonSelector = submitButtonSelector;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         // Any other type ends the check as false; otherwise it stops at the first unequal field.
         result = other instanceof ConfigAuthSelectorsSecondStage;
         if(result) {
            ConfigAuthSelectorsSecondStage stage = (ConfigAuthSelectorsSecondStage)other;
            String formSelector = stage.formSelector;
            result = Intrinsics2.areEqual(this.formSelector, formSelector);
            if(result) {
               result = Intrinsics2.areEqual(this.passwordFieldSelector, stage.passwordFieldSelector);
               if(result) {
                  result = Intrinsics2.areEqual(this.submitButtonSelector, stage.submitButtonSelector);
               }
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // All three selectors must be non-null, and here even a null password selector throws
      // NullPointerException. With hashes 1, 2 and 3 the result is (1*31 + 2)*31 + 3 = 1026.
      return (this.formSelector.hashCode() * 31 + this.passwordFieldSelector.hashCode()) * 31 + this.submitButtonSelector.hashCode();
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("ConfigAuthSelectorsSecondStage(formSelector=").append(this.formSelector).append(", passwordFieldSelector=").append(this.passwordFieldSelector).append(", submitButtonSelector=");
      String submitSelector = this.submitButtonSelector;
      return builder.append(submitSelector).append(')').toString();
   }
}
