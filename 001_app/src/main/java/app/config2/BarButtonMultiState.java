/*
 * Describes a button that holds a script and an ordered list of other bar buttons as its states.
 * Equality and hash include the states list through List equals and hashCode. Two instances
 * therefore match only when their states are equal element by element in the same order, using
 * each state's own equals.
 */
package app.config2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BarButtonMultiState extends BarButtonBase {
   public final String id;
   public final String script;
   public final List<BarButtonBase> states;

   public int hashCode() {
      return (((this.id == null ? 0 : this.id.hashCode()) * 31 + this.script.hashCode()) * 31) + this.states.hashCode();
   }

   /**
    * Accepts a raw ArrayList and assigns it to states. The parameter order (id, states, script)
    * differs from the field order.
    */
   public BarButtonMultiState(String id, ArrayList states, String script) {
      super(id);
      this.id = id;
      this.script = script;
      this.states = states;
   }

    @Override
    public String getId() {
        return this.id;
    }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BarButtonMultiState)) {
         return false;
      } else {
         BarButtonMultiState other = (BarButtonMultiState)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.script, other.script)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.states, other.states);
         }
      }
   }

   public String toString() {
      return "BarButtonMultiState(id=" + this.id + ", script=" + this.script + ", states=" + this.states + ")";
   }
}
