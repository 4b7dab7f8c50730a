/*
 * Holds the root app configuration: schema and config versions, the config file URL, an auto-pull
 * flag, a navigation bar image, link politics, section loading, the section list, login, style and
 * a raw Gson JSON object for custom values. Every field is final, so no field can be reassigned
 * once the constructor has run. equals, hashCode and toString each cover all eleven fields.
 */
package app.config2;

import java.util.ArrayList;
import java.util.List;

import runtime.Intrinsics2;
import app.image.ConfigImage;

public final class Config {
   public final int configVersion;
   public final ConfigExternalLinkPoliticsSet externalLinksPolitics;
   public final int schemaVersion;
   public final ConfigSectionsLoading sectionsLoading;
   public final boolean shouldAutoPullConfig;
   /**
    * Filled from the raw ArrayList the constructor takes, and that reference is stored directly.
    */
   public final List<ConfigSection> sections;
   public final String configFileUrl;
   public final com.google.gson.JsonObject custom;
   public final ConfigLogin login;
   public final ConfigImage navigationBar;
   public final ConfigStyle style;

   public Config(int schemaVersion, int configVersion, String configFileUrl, boolean shouldAutoPullConfig, ConfigImage navigationBar, ConfigExternalLinkPoliticsSet externalLinksPolitics, ConfigSectionsLoading sectionsLoading, ArrayList sections, ConfigLogin login, ConfigStyle style, com.google.gson.JsonObject custom) {
      // configFileUrl is the only argument passed through Intrinsics2.checkParameter; the others
      // are stored as given.
      Intrinsics2.checkParameter(configFileUrl, "configFileUrl");
      this.schemaVersion = schemaVersion;
      this.configVersion = configVersion;
      this.configFileUrl = configFileUrl;
      this.shouldAutoPullConfig = shouldAutoPullConfig;
      this.navigationBar = navigationBar;
      this.externalLinksPolitics = externalLinksPolitics;
      this.sectionsLoading = sectionsLoading;
      this.sections = sections;
      this.login = login;
      this.style = style;
      this.custom = custom;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Config)) {
         return false;
      } else {
         Config config = (Config)other;
         // Primitive fields come first, then each reference field goes through
         // Intrinsics2.areEqual, and the first mismatch returns false.
         if(this.schemaVersion != config.schemaVersion) {
            return false;
         } else if(this.configVersion != config.configVersion) {
            return false;
         } else if(!Intrinsics2.areEqual(this.configFileUrl, config.configFileUrl)) {
            return false;
         } else if(this.shouldAutoPullConfig != config.shouldAutoPullConfig) {
            return false;
         } else if(!Intrinsics2.areEqual(this.navigationBar, config.navigationBar)) {
            return false;
         } else if(!Intrinsics2.areEqual(this.externalLinksPolitics, config.externalLinksPolitics)) {
            return false;
         } else if(!Intrinsics2.areEqual(this.sectionsLoading, config.sectionsLoading)) {
            return false;
         } else if(!Intrinsics2.areEqual(this.sections, config.sections)) {
            return false;
         } else if(!Intrinsics2.areEqual(this.login, config.login)) {
            return false;
         } else if(!Intrinsics2.areEqual(this.style, config.style)) {
            return false;
         } else if(!Intrinsics2.areEqual(this.custom, config.custom)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("Config(schemaVersion=").append(this.schemaVersion).append(", configVersion=").append(this.configVersion).append(", configFileUrl=").append(this.configFileUrl).append(", shouldAutoPullConfig=").append(this.shouldAutoPullConfig).append(", navigationBar=").append(this.navigationBar).append(", externalLinksPolitics=").append(this.externalLinksPolitics).append(", sectionsLoading=").append(this.sectionsLoading).append(", sections=").append(this.sections).append(", login=").append(this.login).append(", style=").append(this.style).append(", custom=");
      com.google.gson.JsonObject customValue = this.custom;
      return builder.append(customValue).append(')').toString();
   }

   public int hashCode() {
      // Folds the fields in with the factor 31 in constructor order; schemaVersion 2 and
      // configVersion 5 give (2*31 + 5)*31 = 2077 before the URL hash is added.
      int result = (this.schemaVersion * 31 + this.configVersion) * 31;
      result = (result + this.configFileUrl.hashCode()) * 31;
      // The flag adds 1 when true and 0 when false.
      result = (result + (this.shouldAutoPullConfig ? 1 : 0)) * 31;
      result = (result + this.navigationBar.hashCode()) * 31;
      result = (result + this.externalLinksPolitics.hashCode()) * 31;
      result = (result + this.sectionsLoading.hashCode()) * 31;
      result = (result + this.sections.hashCode()) * 31;
      ConfigLogin loginValue = this.login;
      // Only login and custom may be null when hashing; a null navigationBar,
      // externalLinksPolitics, sectionsLoading, sections or style throws NullPointerException on
      // these lines.
      result = (result + (loginValue == null ? 0 : loginValue.hashCode())) * 31;
      result = (result + this.style.hashCode()) * 31;
      com.google.gson.JsonObject customValue = this.custom;
      return result + (customValue != null ? customValue.hashCode() : 0);
   }
}
