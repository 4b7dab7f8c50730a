/*
 * Builds download addresses for named config files by joining a fixed base path with the app name,
 * the version and the config file name, in that order and separated by slashes. It also holds the
 * mutable configName that the config callbacks set and clear.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

public final class AppUrlBuilder implements web.ConfigSource, remote.RemoteSource {

   public String configName;
   public final String appName;
   public final app.config.ConfigManager configManager;
   public final String appVersion;

   public AppUrlBuilder(app.config.ConfigManager configManager, String appName, String versionName) {
      Intrinsics.checkNotNullParameter(configManager, "configManager");
      this.configManager = configManager;
      this.appName = appName;
      this.appVersion = versionName;
      this.configName = "";
   }

   /**
    * The name is appended as given, with no encoding. For example, app shop, version 2.1 and name
    * config.json end the address with shop/2.1/config.json.
    */
   public final String buildUrl(String configName) {
      return "https://config-store.example/prod-apps/android/" + this.appName + '/' + this.appVersion + '/' + configName;
   }

}
