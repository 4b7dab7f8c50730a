/*
 * An immutable value that pairs the URL handed to WebSection with the URL rules whose matching
 * pages hide the login section. MultiStepLoginView reads the URL, and MultiStepLoginPresenter
 * gives urlsToHide to MultiStepUrlHider.
 */
package login.multistep;

import app.config2.ConfigCheckByUrl;
import runtime.Intrinsics2;

import java.util.List;

public final class MultiStepLoginConfig {
    public final String targetLoggedInUrl;
    public final List<ConfigCheckByUrl> urlsToHide;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MultiStepLoginConfig(urlsToHide=");
        builder.append(this.urlsToHide);
        builder.append(", targetLoggedInUrl=");
        builder.append(this.targetLoggedInUrl);
        builder.append(')');
        return builder.toString();
    }

    /**
     * The URL comes first and the list second, and both must be non-null; the list is stored by
     * reference, not copied.
     */
    public MultiStepLoginConfig(String str, List list) {
        Intrinsics2.checkNotNullParameter(list, "urlsToHide");
        Intrinsics2.checkNotNullParameter(str, "targetLoggedInUrl");
        this.urlsToHide = list;
        this.targetLoggedInUrl = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiStepLoginConfig)) {
            return false;
        }
        MultiStepLoginConfig multiStepLoginConfig = (MultiStepLoginConfig) obj;
        if (!Intrinsics2.areEqual(this.urlsToHide, multiStepLoginConfig.urlsToHide)) {
            return false;
        }
        if (!Intrinsics2.areEqual(this.targetLoggedInUrl, multiStepLoginConfig.targetLoggedInUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.urlsToHide.hashCode();
        // The result is 31 * list hash + URL hash, so a list hash of 2 and a URL hash of 5 give
        // 67; equal fields give equal hashes, which matches equals.
        return this.targetLoggedInUrl.hashCode() + (hashCode * 31);
    }
}
