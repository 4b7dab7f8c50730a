/*
 * An UpdateInfo holding one URL, which alone decides its equality, hash and text form.
 */
package app.core2;

import app.main.StringHelper;
import runtime.Intrinsics2;

public final class MandatoryUpdateInfo implements UpdateInfo {

    public final String url;

    public MandatoryUpdateInfo(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another MandatoryUpdateInfo can be equal; a different UpdateInfo type with the same
        // URL is not.
        if (!(other instanceof MandatoryUpdateInfo)) {
            return false;
        }
        MandatoryUpdateInfo info = (MandatoryUpdateInfo) other;
        return Intrinsics2.areEqual(this.url, info.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // For the URL u the text is MandatoryUpdateInfo(url=u), with the closing parenthesis
        // appended last.
        StringBuilder builder = new StringBuilder("MandatoryUpdateInfo(url=");
        return StringHelper.appendWithChar(builder, this.url, ')');
    }
}
