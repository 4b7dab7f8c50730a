// Stand-in for androidx.tracing (androidx.tracing:tracing, AAR only, renamed): trace sections, handed on to
// the platform's Trace.
package tracing;

import android.os.Trace;

public final class Tracing {
    /** The API level the sections are traced on. */
    public static int level = android.os.Build.VERSION.SDK_INT;

    private Tracing() {
    }

    /** Nested trace sections. */
    public static final class Section {
        private Section() {
        }

        public static void begin(String name) {
            Trace.beginSection(name);
        }

        public static void end() {
            Trace.endSection();
        }
    }
}
