// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the measurement runtime: context, logger, services and settings.
package k5;

import android.content.Context;

public class d4_2 {
    public Context q;
    public y2_2 y = new y2_2();
    public f7_2 B;
    public e_2 w = new e_2();
    public g6_2 service;
    public final a_3 app = new a_3();

    /** Whether measurement is enabled. */
    public boolean f() {
        return false;
    }

    /** Checks that the component is initialized. */
    public static void j(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks that the component is initialized. */
    public static void h(Object component) {
        j(component);
    }

    /** The client of the measurement service. */
    public g6_2 s() {
        return service;
    }

    /** The app's identity. */
    public a_3 o() {
        return app;
    }

    /** The app's identity: its app id. */
    public static final class a_3 {
        public String id;

        public String l() {
            return id;
        }
    }
}
