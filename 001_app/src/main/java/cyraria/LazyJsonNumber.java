package cyraria;

import com.google.gson.JsonObject;

import functions.NoArgFunction;

import runtime.Lambda2;

public final class LazyJsonNumber extends Lambda2 implements NoArgFunction {
   public final int variant;
   public final JsonObject json;
   public final String key;

   /**
    * Reads the key only when invoked; variant 0 takes d(), any other variant takes m().
    */
   public Object invoke() {
      switch(this.variant) {
      case 0:
         return this.json.o(this.key).d();
      default:
         return this.json.o(this.key).m();
      }
   }

   public LazyJsonNumber(JsonObject json, String key, int variant) {
      super(0);
      this.variant = variant;
      this.json = json;
      this.key = key;
   }
}
