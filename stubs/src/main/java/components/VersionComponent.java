// Stand-in for Firebase's library-version component (com.google.firebase:firebase-common, AAR only,
// renamed): reads a library's version from the app's context.
package components;

import android.content.Context;

public final class VersionComponent {
    private VersionComponent() {
    }

    /** Reads the version from the context. */
    public interface Extractor {
        /**
         * Context only; Firebase's extractor is generic.
         */
        String extract(Context context);
    }
}
