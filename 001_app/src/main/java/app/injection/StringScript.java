/*
 * A ScriptSource that wraps fixed script text, with equality and hashing based on that text alone.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

public final class StringScript implements ScriptSource {
    public final String script;

    public StringScript(String script) {
        // Rejecting null here lets hashCode() call script.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(script, "script");
        this.script = script;
    }

    @Override
    public String getScript() {
        return this.script;
    }

    @Override
    public boolean equals(Object other) {
        // Two StringScript objects with equal text are equal, so they count once in hash-based
        // sets.
        if (this == other) {
            return true;
        } else if (!(other instanceof StringScript)) {
            return false;
        } else {
            String otherScript = ((StringScript) other).script;
            if (!Intrinsics.areEqual(this.script, otherScript)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.script.hashCode();
    }
}
