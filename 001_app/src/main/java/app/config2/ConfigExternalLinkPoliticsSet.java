/*
 * Groups link-handling settings: one numbered policy for links on the same domain, one for a
 * different domain, and a list of custom entries. Equality compares the two numbers directly and
 * the lists by content. toString names each number through LinkPolitics.matchTypeName.
 */
package app.config2;

import ai.meldavex.inapp.LinkPolitics;
import app.checks.ArgumentChecks;
import runtime.Intrinsics2;
import java.util.List;

public final class ConfigExternalLinkPoliticsSet {

    public final int sameDomain;
    public final int differentDomain;
    public final List<app.config2.CustomExternalLinkPolitic> custom;

    public ConfigExternalLinkPoliticsSet(int sameDomain, int differentDomain, List<app.config2.CustomExternalLinkPolitic> custom) {
        ArgumentChecks.checkNotNull(sameDomain, "sameDomain");
        ArgumentChecks.checkNotNull(differentDomain, "differentDomain");

        this.sameDomain = sameDomain;
        this.differentDomain = differentDomain;
        this.custom = custom;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigExternalLinkPoliticsSet)) return false;
        ConfigExternalLinkPoliticsSet that = (ConfigExternalLinkPoliticsSet) other;
        if (this.sameDomain != that.sameDomain) return false;
        if (this.differentDomain != that.differentDomain) return false;
        if (!Intrinsics2.areEqual(this.custom, that.custom)) return false;
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        // Each policy number passes through ConfigUtils.decrement before hashing, so a 0 makes
        // hashCode throw even though equals accepts it. With sameDomain 1, differentDomain 2 and a
        // custom hash of c, the result is (0 * 31 + 1) * 31 + c = 31 + c.
        int hash = ConfigUtils.decrement(this.sameDomain) * 31;
        hash = (ConfigUtils.decrement(this.differentDomain) + hash) * 31;
        return this.custom.hashCode() + hash;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        return "ConfigExternalLinkPoliticsSet(sameDomain=" + LinkPolitics.matchTypeName(this.sameDomain) + ", differentDomain=" + LinkPolitics.matchTypeName(this.differentDomain) + ", custom=" + this.custom + ")";
    }

}
