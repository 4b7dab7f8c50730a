/*
 * Holds one page rule: a label, a selector for elements to remove, a sub-selector to check and
 * inner HTML text to check. Instances compare and hash by value over all four strings, in
 * declaration order.
 */
package app.config2;

import app.main.CountryCodes;
import app.main.StringHelper;
import runtime.Intrinsics2;

public final class ConfigSelectorToRemove {

    public final String label;
    public final String selectorToRemove;
    public final String subSelectorToCheck;
    public final String innerHtmlToCheck;

    public ConfigSelectorToRemove(String label, String selectorToRemove, String subSelectorToCheck, String innerHtmlToCheck) {
        this.label = label;
        this.selectorToRemove = selectorToRemove;
        this.subSelectorToCheck = subSelectorToCheck;
        this.innerHtmlToCheck = innerHtmlToCheck;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigSelectorToRemove)) return false;
        ConfigSelectorToRemove that = (ConfigSelectorToRemove) other;
        if (!Intrinsics2.areEqual(this.label, that.label)) return false;
        if (!Intrinsics2.areEqual(this.selectorToRemove, that.selectorToRemove)) return false;
        if (!Intrinsics2.areEqual(this.subSelectorToCheck, that.subSelectorToCheck)) return false;
        if (!Intrinsics2.areEqual(this.innerHtmlToCheck, that.innerHtmlToCheck)) return false;
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        // label and innerHtmlToCheck are hashed directly and must be non-null. The two middle
        // selectors go through CountryCodes.hashStep with multiplier 31, and innerHtmlToCheck is
        // added last with no trailing multiply. Because each step multiplies, swapping the values
        // of two fields generally changes the hash.
        int hash = this.label.hashCode() * 31;
        hash = CountryCodes.hashStep(this.selectorToRemove, hash, 31);
        hash = CountryCodes.hashStep(this.subSelectorToCheck, hash, 31);
        return this.innerHtmlToCheck.hashCode() + hash;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        return StringHelper.finish(new StringBuilder("ConfigSelectorToRemove(label=").append(this.label)
                .append(", selectorToRemove=").append(this.selectorToRemove)
                .append(", subSelectorToCheck=").append(this.subSelectorToCheck)
                .append(", innerHtmlToCheck="), this.innerHtmlToCheck, ')');
    }

}
