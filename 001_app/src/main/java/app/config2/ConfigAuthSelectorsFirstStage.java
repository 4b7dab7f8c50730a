/*
 * Holds the form, username, password and submit-button selectors for a first login stage, with
 * value equality over all four.
 */
package app.config2;

import runtime.Intrinsics2;

public final class ConfigAuthSelectorsFirstStage {
   public final String formSelector;
   public final String passwordFieldSelector;
   public final String submitButtonSelector;
   public final String usernameFieldSelector;

   public ConfigAuthSelectorsFirstStage(String formSelector, String usernameFieldSelector, String passwordFieldSelector, String submitButtonSelector) {
      this.formSelector = formSelector;
      this.usernameFieldSelector = usernameFieldSelector;
      this.passwordFieldSelector = passwordFieldSelector;
      this.submitButtonSelector = submitButtonSelector;
   }

   public boolean equals(Object other) {
      // Starts true, so the identical-reference case needs no further work.
      boolean result = true;
      if(this != other) {
         // Any other type makes the result false; otherwise the fields are compared in order and
         // the chain stops at the first difference.
         result = other instanceof ConfigAuthSelectorsFirstStage;
         if(result) {
            ConfigAuthSelectorsFirstStage stage = (ConfigAuthSelectorsFirstStage)other;
            String formSelector = stage.formSelector;
            result = Intrinsics2.areEqual(this.formSelector, formSelector);
            if(result) {
               result = Intrinsics2.areEqual(this.usernameFieldSelector, stage.usernameFieldSelector);
               if(result) {
                  result = Intrinsics2.areEqual(this.passwordFieldSelector, stage.passwordFieldSelector);
                  if(result) {
                     result = Intrinsics2.areEqual(this.submitButtonSelector, stage.submitButtonSelector);
                  }
               }
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // Only passwordFieldSelector may be null when hashing; a null in any other selector throws
      // NullPointerException.
      int passwordHash = this.passwordFieldSelector == null ? 0 : this.passwordFieldSelector.hashCode();
      // Combines the hashes with the factor 31; if every field hashed to 1, the result would be
      // ((1*31+1)*31+1)*31+1 = 30784.
      return ((this.formSelector.hashCode() * 31 + this.usernameFieldSelector.hashCode()) * 31 + passwordHash) * 31 + this.submitButtonSelector.hashCode();
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("ConfigAuthSelectorsFirstStage(formSelector=").append(this.formSelector).append(", usernameFieldSelector=").append(this.usernameFieldSelector).append(", passwordFieldSelector=").append(this.passwordFieldSelector).append(", submitButtonSelector=");
      String submitSelector = this.submitButtonSelector;
      return builder.append(submitSelector).append(')').toString();
   }
}
