/*
 * Holds a labelled script body with an int execution mode, with equality over label, body and
 * execution.
 */
package app.config2;

import ai.meldavex.inapp.ExecutionNames;
import app.checks.ArgumentChecks;
import runtime.Intrinsics2;

public final class ConfigScript {
   public final String label;
   public final int execution;
   public final ConfigScriptBody body;

   public ConfigScript(String label, ConfigScriptBody body, int execution) {
      // execution goes through ArgumentChecks.requireValid before any field is set.
      ArgumentChecks.requireValid(execution, "execution");
      this.label = label;
      this.body = body;
      this.execution = execution;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         result = other instanceof ConfigScript;
         if(result) {
            ConfigScript script = (ConfigScript)other;
            String label = this.label;
            // Label, body and execution are compared in that order, and the first mismatch ends
            // the check.
            result = Intrinsics2.areEqual(label, script.label);
            if(result) {
               result = Intrinsics2.areEqual(this.body, script.body);
               if(result) {
                  result = this.execution == script.execution;
               }
            }
         }
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("ConfigScript(label=").append(this.label).append(", body=").append(this.body).append(", execution=");
      // The execution mode is printed through ExecutionNames.name, not as the raw int.
      String executionName = ExecutionNames.name(this.execution);
      return builder.append(executionName).append(')').toString();
   }

   public int hashCode() {
      int result = this.label.hashCode() * 31;
      // Uses the hash of body.script directly, the same number ConfigScriptBody.hashCode returns,
      // so equal bodies hash alike; label, body and its script must all be non-null.
      result = (result + this.body.script.hashCode()) * 31;
      return result + IntHashCombiner.hash(this.execution);
   }
}
