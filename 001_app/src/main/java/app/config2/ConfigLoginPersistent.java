/*
 * Represents a login configuration built from login data and a check for the logged-in state; its
 * login URL is the targetLoggedInUrl from the login data. Both values go to the ConfigLogin
 * constructor and are also kept in this class's own fields, which the overridden getters return.
 * equals reads the other object's values through those getters, and hashCode combines the same two
 * values, so both must be non-null for hashing.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigLoginPersistent extends ConfigLogin {
   public final ConfigLoginInfo loginData;
   public final ConfigLoggedInCheck loggedInStateCheck;

   public ConfigLoginPersistent(ConfigLoginInfo loginData, ConfigLoggedInCheck loggedInStateCheck) {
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
      // Reads the field on every call, so loginData must be non-null.
      return this.loginData.targetLoggedInUrl;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ConfigLoginPersistent)) {
         return false;
      } else {
         ConfigLoginPersistent other = (ConfigLoginPersistent)o;
         if (!Intrinsics.areEqual(this.loginData, other.getLoginData())) {
            return false;
         } else {
            return Intrinsics.areEqual(this.loggedInStateCheck, other.getLoggedInStateCheck());
         }
      }
   }

   public int hashCode() {
      return this.loginData.hashCode() * 31 + this.loggedInStateCheck.hashCode();
   }

   public String toString() {
      return "ConfigLoginPersistent(loginData=" + this.loginData + ", loggedInStateCheck=" + this.loggedInStateCheck + ")";
   }
}
