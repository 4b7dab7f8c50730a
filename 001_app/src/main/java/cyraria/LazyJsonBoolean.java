/*
 * Wraps one boolean field of a JsonObject as a no-argument function; the key is read, and a
 * missing key fails, only when invoke runs.
 */
package cyraria;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LazyJsonBoolean extends Lambda implements Function0 {
   public final JsonObject json;
   public final String key;

   public Object invoke() {
      return this.json.get(this.key).getAsBoolean();
   }

   public LazyJsonBoolean(String key, JsonObject json) {
      super(0);
      this.json = json;
      this.key = key;
   }
}
