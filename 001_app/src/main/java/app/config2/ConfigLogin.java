package app.config2;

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
}
