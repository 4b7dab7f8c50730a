/*
 * Value object holding an update URL, with equality and hash code based only on that URL.
 */
package app.core2;

import app.main.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class OptionalUpdateInfo implements UpdateInfo {
    public final String url;

    @Override
    public final String toString() {
        return StringHelper.appendWithChar(new StringBuilder("OptionalUpdateInfo(url="), this.url, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OptionalUpdateInfo)) {
            return false;
        }
        OptionalUpdateInfo that = (OptionalUpdateInfo) other;
        // areEqual compares with null handling, so two instances with null URLs are equal.
        return Intrinsics.areEqual(this.url, that.url);
    }

    @Override
    public final int hashCode() {
        // The url must not be null here, because hashCode calls a method on it and a null url
        // throws NullPointerException.
        return url.hashCode();
    }

    public OptionalUpdateInfo(String url) {
        this.url = url;
    }
}
