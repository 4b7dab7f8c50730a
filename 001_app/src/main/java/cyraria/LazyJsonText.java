/*
 * Holds a JsonObject and a key and reads that field only when invoked, so each call sees the
 * object's current value.
 */
package cyraria;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LazyJsonText extends Lambda implements Function0 {
   public final int variant;
   public final JsonObject json;
   public final String key;

   /**
    * Reads the key only when invoked; variant 0 takes getAsInt(), any other variant takes getAsString().
    */
   public Object invoke() {
      switch(this.variant) {
      case 0:
         return this.json.get(this.key).getAsInt();
      default:
         // getAsString turns a number such as 7 into "7", while a JSON null or an object makes it
         // throw.
         return this.json.get(this.key).getAsString();
      }
   }

   public LazyJsonText(JsonObject json, String key, int variant) {
      super(0);
      this.variant = variant;
      this.json = json;
      this.key = key;
   }
}
