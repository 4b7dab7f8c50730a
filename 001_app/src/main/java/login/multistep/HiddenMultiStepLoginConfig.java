/*
 * Holds one non-null target URL as an immutable value, and equality, hashing and text output all
 * come from that one field; PersistentLoginView passes the URL on to WebSection.
 */
package login.multistep;

import runtime.Intrinsics2;

public final class HiddenMultiStepLoginConfig {
    public final String targetLoggedInUrl;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HiddenMultiStepLoginConfig(targetLoggedInUrl=");
        builder.append(this.targetLoggedInUrl);
        builder.append(')');
        return builder.toString();
    }

    public HiddenMultiStepLoginConfig(String str) {
        // A null URL is rejected here, so hashCode can call targetLoggedInUrl.hashCode() without a
        // null check.
        Intrinsics2.checkNotNullParameter(str, "targetLoggedInUrl");
        this.targetLoggedInUrl = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HiddenMultiStepLoginConfig)) {
            return false;
        }
        HiddenMultiStepLoginConfig hiddenMultiStepLoginConfig = (HiddenMultiStepLoginConfig) obj;
        if (!Intrinsics2.areEqual(this.targetLoggedInUrl, hiddenMultiStepLoginConfig.targetLoggedInUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.targetLoggedInUrl.hashCode();
    }
}
