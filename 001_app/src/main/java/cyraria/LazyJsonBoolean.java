package cyraria;

import com.google.gson.JsonObject;

import functions.NoArgFunction;

import runtime.Lambda2;

public final class LazyJsonBoolean extends Lambda2 implements NoArgFunction {
   public final JsonObject json;
   public final String key;

   /**
    * The value is read only when invoked, so later changes to json are seen.
    */
   public Object invoke() {
      return this.json.o(this.key).g();
   }

   /**
    * Argument order is key then json, unlike the sibling lazy readers.
    */
   public LazyJsonBoolean(String key, JsonObject json) {
      super(0);
      this.json = json;
      this.key = key;
   }
}
