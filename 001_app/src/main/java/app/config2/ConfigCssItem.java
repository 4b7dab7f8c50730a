/*
 * Holds one CSS entry from configuration, made of a label, a selector and a properties string,
 * with equality, hashing and a readable toString.
 */
package app.config2;

import app.main.CountryCodes;
import app.main.StringHelper;
import runtime.Intrinsics2;

public final class ConfigCssItem {

    public final String label;
    public final String selector;
    public final String properties;

    public ConfigCssItem(String label, String selector, String properties) {
        this.label = label;
        this.selector = selector;
        this.properties = properties;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigCssItem)) return false;
        ConfigCssItem that = (ConfigCssItem) other;
        if (!Intrinsics2.areEqual(this.label, that.label)) return false;
        if (!Intrinsics2.areEqual(this.selector, that.selector)) return false;
        if (!Intrinsics2.areEqual(this.properties, that.properties)) return false;
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        // label and properties are hashed with no null check, so both must be non-null. selector
        // goes through CountryCodes.hashStep, and properties is added last with no final multiply
        // by 31.
        int hash = this.label.hashCode() * 31;
        hash = CountryCodes.hashStep(this.selector, hash, 31);
        return this.properties.hashCode() + hash;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        return StringHelper.finish(new StringBuilder("ConfigCssItem(label=").append(this.label)
                .append(", selector=").append(this.selector)
                .append(", properties="), this.properties, ')');
    }

}
