/*
 * Wraps one script string as a check that equals another only when the scripts match.
 */
package app.config2;

import runtime.Intrinsics2;

public final class ConfigCheckByScript {
   public final String script;

   public ConfigCheckByScript(String script) {
      this.script = script;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         boolean isCheck = other instanceof ConfigCheckByScript;
         // Stays false for any other type.
         result = false;
         if(isCheck) {
            ConfigCheckByScript check = (ConfigCheckByScript)other;
            if(Intrinsics2.areEqual(this.script, check.script)) {
               result = true;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // script must be non-null; the hash is just the script's own hash, which
      // ConfigLoggedInCheckByScript computes the same way.
      return this.script.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConfigCheckByScript(script=");
      String scriptValue = this.script;
      builder.append(scriptValue);
      builder.append(')');
      return builder.toString();
   }
}
