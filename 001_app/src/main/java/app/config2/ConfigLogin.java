package app.config2;

import app.data.UrlData;
import app.decoder.OptionsDecoder;
import app.render.Options;
import app.source.DataNotFoundException;
import app.source.InvalidDataException;

/**
 * Base login holding untyped references. The second constructor stores the Options itself as
 * loginData and wraps it in an OptionsDecoder as loggedInStateCheck.
 */
public abstract class ConfigLogin {
   public final Object loggedInStateCheck;
   public final Object loginData;

   public ConfigLogin(ConfigLoginInfo loginData, ConfigLoggedInCheck loggedInStateCheck) {
      this.loginData = loginData;
      this.loggedInStateCheck = loggedInStateCheck;
   }

   public ConfigLogin(Options options) {
      this.loginData = options;
      this.loggedInStateCheck = new OptionsDecoder(options);
   }

   public abstract ConfigLoggedInCheck getLoggedInStateCheck();

   public abstract ConfigLoginInfo getLoginData();

   public abstract String getLoginUrl() throws InvalidDataException, DataNotFoundException;

   /** The page that tells a logged-in user from one who is not: the background re-login check loads it. */
   public UrlData loginPage() throws InvalidDataException, DataNotFoundException {
      return new UrlData(getLoginUrl());
   }

   /**
    * Whether the saved login is filled in by itself (persistent login): always for the persistent
    * login, for the forced pre-login when its flag is set, never for the base login.
    */
   public boolean isEnabled() {
      return this instanceof ConfigLoginPersistent
              || this instanceof ConfigLoginForcePreLogin && ((ConfigLoginForcePreLogin) this).isPersistentLoginEnabled;
   }
}
