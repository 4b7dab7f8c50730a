/*
 * The plain login variant keeps the login data and the logged-in check in typed fields and returns
 * them through the ConfigLogin getters. It uses the data's targetLoggedInUrl as the login URL,
 * which ConfigLogin.loginPage wraps in a UrlData.
 */
package app.config2;

import runtime.Intrinsics2;

public final class ConfigLoginBase extends ConfigLogin {
   /**
    * Shadows the Object-typed field of the same name in ConfigLogin; the constructor sets both to
    * the same reference.
    */
   public final ConfigLoginInfo loginData;
   public final ConfigLoggedInCheck loggedInStateCheck;

   public ConfigLoginBase(ConfigLoginInfo loginData, ConfigLoggedInCheck loggedInStateCheck) {
      super(loginData, loggedInStateCheck);
      this.loginData = loginData;
      this.loggedInStateCheck = loggedInStateCheck;
   }

   @Override
   public ConfigLoggedInCheck getLoggedInStateCheck() {
      return this.loggedInStateCheck;
   }

   @Override
   public ConfigLoginInfo getLoginData() {
      return this.loginData;
   }

   // The authenticated URL: it redirects to the login page when the user is not logged in.
   @Override
   public String getLoginUrl() {
      // Throws NullPointerException when loginData is null.
      return this.loginData.targetLoggedInUrl;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         boolean isLoginBase = other instanceof ConfigLoginBase;
         result = false;
         if(isLoginBase) {
            ConfigLoginBase login = (ConfigLoginBase)other;
            if(Intrinsics2.areEqual(this.loginData, login.loginData)) {
               boolean checkEqual = Intrinsics2.areEqual(this.loggedInStateCheck, login.loggedInStateCheck);
               result = false;
               if(checkEqual) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // loginData must be non-null; a null loggedInStateCheck adds 0, so a loginData hash of 3
      // with no check gives 3*31 = 93.
      int result = this.loginData.hashCode() * 31;
      ConfigLoggedInCheck check = this.loggedInStateCheck;
      int checkHash;
      if(check == null) {
         checkHash = 0;
      } else {
         checkHash = check.hashCode();
      }

      return result + checkHash;
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("ConfigLoginBase(loginData=").append(this.loginData).append(", loggedInStateCheck=");
      ConfigLoggedInCheck check = this.loggedInStateCheck;
      return builder.append(check).append(')').toString();
   }
}
