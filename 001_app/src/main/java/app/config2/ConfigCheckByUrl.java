/*
 * Describes a URL match rule as a literal expression plus a numbered match type, and turns it into
 * a Regex. toPattern escapes the literal with Pattern.quote and then wraps it in anchors chosen by
 * the type, so characters such as dots in the expression match only themselves.
 */
package app.config2;

import app.checks.ArgumentChecks;
import kotlin.NoWhenBranchMatchedException;
import app.main.StringHelper;
import runtime.Intrinsics2;
import kotlin.text.Regex;
import java.util.regex.Pattern;

public final class ConfigCheckByUrl {

    public final String expression;
    /**
     * Valid values are 1 to 4. ConfigUtils.decrement maps them to the 0-based case used by
     * toPattern and hashCode, and a 0 makes decrement throw.
     */
    public final int type;

    public ConfigCheckByUrl(String expression, int type) {
        ArgumentChecks.checkNotNull(type, "type");

        this.expression = expression;
        this.type = type;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigCheckByUrl)) return false;
        ConfigCheckByUrl that = (ConfigCheckByUrl) other;
        if (!Intrinsics2.areEqual(this.expression, that.expression)) return false;
        return this.type == that.type;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        int hash = this.expression.hashCode() * 31;
        hash = hash + ConfigUtils.decrement(this.type);
        return hash;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        return "ConfigCheckByUrl(expression=" + this.expression + ", type=" + StringHelper.matchTypeName(this.type) + ")";
    }

    public final Regex toPattern() {
        String eString = this.expression;
        Intrinsics2.checkNotNullParameter(eString, "literal");
        String eString2 = Pattern.quote(eString);
        Intrinsics2.checkNotNullExpressionValue(eString2, "quote(literal)");

        // Type 1 puts .* on both sides, 2 anchors at the start, 3 anchors at the end, and 4
        // anchors both ends. For expression "a.b" and type 2, the pattern is ^\Qa.b\E.*. Types
        // above 4 reach the default branch and throw.
        switch (ConfigUtils.decrement(type)) {
            case 0:
                return new Regex(ConfigUtils.concat(".*", eString2, ".*"));
            case 1:
                return new Regex(ConfigUtils.concat("^", eString2, ".*"));
            case 2:
                return new Regex(".*" + eString2 + "$");
            case 3:
                return new Regex("^" + eString2 + "$");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
