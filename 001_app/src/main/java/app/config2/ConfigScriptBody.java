/*
 * Wraps one script string as a script body, with value equality on that string.
 */
package app.config2;

import runtime.Intrinsics2;

public final class ConfigScriptBody {
   public final String script;

   public ConfigScriptBody(String script) {
      this.script = script;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         boolean isBody = other instanceof ConfigScriptBody;
         // Any other type leaves the result false.
         result = false;
         if(isBody) {
            ConfigScriptBody body = (ConfigScriptBody)other;
            if(Intrinsics2.areEqual(this.script, body.script)) {
               result = true;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // script must be non-null, and ConfigScript.hashCode relies on this hash being just the
      // script's hash.
      return this.script.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConfigScriptBody(script=");
      String scriptValue = this.script;
      builder.append(scriptValue);
      builder.append(')');
      return builder.toString();
   }
}
