/*
 * Immutable value pairing a pattern string with an int position, compared, hashed and printed by
 * both fields; WebPageConfig holds one as its barcodeScannerButtonPattern.
 */
package app.section.web;

import app.config2.ConfigUtils;
import checks.ArgumentChecks;
import names.PositionNames;
import runtime.Intrinsics2;

public final class BarcodeFeature {

    public final String pattern;
    public final int position;

    /**
     * Both checks run before any field is set: pattern goes through Intrinsics2.checkParameter and
     * position through ArgumentChecks.requireValue.
     */
    public BarcodeFeature(String pattern, int position) {
        Intrinsics2.checkParameter(pattern, "pattern");
        ArgumentChecks.requireValue(position, "position");
        this.pattern = pattern;
        this.position = position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BarcodeFeature)) {
            return false;
        }
        BarcodeFeature other = (BarcodeFeature) o;
        String thisPattern = pattern;
        String otherPattern = other.pattern;
        if (!Intrinsics2.areEqual(thisPattern, otherPattern)) {
            return false;
        }
        return position == other.position;
    }

    @Override
    public final int hashCode() {
        int result;
        // Pattern hash times 31, plus what ConfigUtils.decrement returns for position; equals uses
        // the same two fields.
        result = pattern.hashCode();
        result *= 31;
        int posKey = ConfigUtils.decrement(position);
        result += posKey;
        return result;
    }

    @Override
    public final String toString() {
        return "BarcodeFeature(pattern=" + pattern + ", position=" + PositionNames.nameOf(position) + ")";
    }
}
