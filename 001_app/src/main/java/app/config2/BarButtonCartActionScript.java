/*
 * Wraps a script string as a ConfigImage subtype, so it fits any ConfigImage slot, such as a cart
 * button's action. Equality is null-safe on the script alone.
 */
package app.config2;

import app.image.ConfigImage;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonCartActionScript extends ConfigImage {
   public final String script;

   public BarButtonCartActionScript(String script) {
      this.script = script;
   }

   public String toString() {
      return "BarButtonCartActionScript(script=" + this.script + ')';
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BarButtonCartActionScript)) {
         return false;
      } else {
         BarButtonCartActionScript other = (BarButtonCartActionScript)o;
         if (!Intrinsics.areEqual(this.script, other.script)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns the script's own String hash, so equal wrappers hash alike; script must be non-null
    * for this call.
    */
   public int hashCode() {
      return this.script.hashCode();
   }
}
