/*
 * Defers reading one array from a JsonObject until invoke runs. Variant 0 returns the JsonArray
 * itself, and any other variant returns a new list of its elements as strings.
 */
package cyraria;

import kotlin.collections.CollectionsKt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class LazyJsonArray extends Lambda implements Function0 {
   public final int variant;
   public final JsonObject json;
   public final String key;

   public Object invoke() {
      switch(this.variant) {
      case 0:
         // A missing key makes get return null and fails here, at invoke time rather than at
         // construction.
         return this.json.get(this.key).getAsJsonArray();
      default:
         // Any nonzero variant maps every array element through getAsString() into a new list.
         JsonArray array = this.json.getAsJsonArray(this.key);
         Intrinsics2.checkNotNullExpressionValue(array, "getAsJsonArray(name)");
         // collectionSizeOrDefault sets the initial capacity, falling back to 10 when the
         // iterable's size is not known.
         ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));

         for (JsonElement element : array) {
            list.add(element.getAsString());
         }

         return list;
      }
   }

   public LazyJsonArray(JsonObject json, String key, int variant) {
      super(0);
      this.variant = variant;
      this.json = json;
      this.key = key;
   }
}
