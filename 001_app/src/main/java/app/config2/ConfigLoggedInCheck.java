/*
 * Models a logged-in state check as an abstract base with two nested final variants. One holds a
 * script check; the other holds URL checks for login success and for logout. Each variant has
 * value equality over its own fields, and a script variant never equals a URL variant because each
 * equals tests for its own class.
 */
package app.config2;

import runtime.Intrinsics2;

public abstract class ConfigLoggedInCheck {

   public static final class ConfigLoggedInCheckByScript extends ConfigLoggedInCheck {
      public final ConfigCheckByScript scriptCheck;

      public ConfigLoggedInCheckByScript(ConfigCheckByScript scriptCheck) {
         this.scriptCheck = scriptCheck;
      }

      public boolean equals(Object other) {
         boolean result;
         if(this == other) {
            result = true;
         } else {
            boolean isByScript = other instanceof ConfigLoggedInCheck.ConfigLoggedInCheckByScript;
            result = false;
            if(isByScript) {
               ConfigLoggedInCheck.ConfigLoggedInCheckByScript check = (ConfigLoggedInCheck.ConfigLoggedInCheckByScript)other;
               // The wrapped checks are compared through Intrinsics2.areEqual, not by reference.
               if(Intrinsics2.areEqual(this.scriptCheck, check.scriptCheck)) {
                  result = true;
               }
            }
         }

         return result;
      }

      public int hashCode() {
         // Reads the script string directly, which gives the same number as
         // scriptCheck.hashCode(); both scriptCheck and its script must be non-null.
         return this.scriptCheck.script.hashCode();
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("ConfigLoggedInCheckByScript(scriptCheck=");
         builder.append(this.scriptCheck);
         builder.append(')');
         return builder.toString();
      }
   }

   public static final class ConfigLoggedInCheckByUrl extends ConfigLoggedInCheck {
      public final ConfigCheckByUrl loginSuccessCheck;
      public final ConfigCheckByUrl logoutCheck;

      public ConfigLoggedInCheckByUrl(ConfigCheckByUrl loginSuccessCheck, ConfigCheckByUrl logoutCheck) {
         this.loginSuccessCheck = loginSuccessCheck;
         this.logoutCheck = logoutCheck;
      }

      public boolean equals(Object other) {
         boolean result;
         if(this == other) {
            result = true;
         } else {
            boolean isByUrl = other instanceof ConfigLoggedInCheck.ConfigLoggedInCheckByUrl;
            result = false;
            if(isByUrl) {
               ConfigLoggedInCheck.ConfigLoggedInCheckByUrl check = (ConfigLoggedInCheck.ConfigLoggedInCheckByUrl)other;
               // Login success is compared first, and logout only when that matches.
               boolean successEqual = Intrinsics2.areEqual(this.loginSuccessCheck, check.loginSuccessCheck);
               result = successEqual;
               if(successEqual) {
                  result = true;
                  if(!Intrinsics2.areEqual(this.logoutCheck, check.logoutCheck)) {
                     result = false;
                  }
               }
            }
         }

         return result;
      }

      public int hashCode() {
         // Both URL checks must be non-null; success hash 2 and logout hash 5 give 2*31 + 5 = 67,
         // so swapping the two checks changes the hash.
         return this.loginSuccessCheck.hashCode() * 31 + this.logoutCheck.hashCode();
      }

      public String toString() {
         StringBuilder builder = (new StringBuilder()).append("ConfigLoggedInCheckByUrl(loginSuccessCheck=").append(this.loginSuccessCheck).append(", logoutCheck=");
         ConfigCheckByUrl logout = this.logoutCheck;
         return builder.append(logout).append(')').toString();
      }
   }
}
