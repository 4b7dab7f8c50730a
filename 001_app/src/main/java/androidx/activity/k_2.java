/*
 * Three static helpers and a constant null. e enables a declared activity or service only when it
 * is not already enabled. k and o pass a value through unchanged and throw NullPointerException on
 * null, k with a fixed provider message and o with the caller's message.
 */
package androidx.activity;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Static helpers that the merged library code calls under this short name.
 */
public final class k_2 {

    /** Initial value of a state flow that holds nothing yet. */
    public static final Object r = null;

    /**
     * Enables component if this package declares it and it is not enabled yet. type is the
     * PackageManager.GET_* flag of its kind: GET_ACTIVITIES (1) or GET_SERVICES (4).
     */
    public static void e(PackageManager packageManager, ComponentName component, int type) {
        PackageInfo info;
        try {
            // MATCH_DISABLED_COMPONENTS lists disabled components as well; without it a disabled
            // component would never be found and enabled here. An unknown package does nothing.
            info = packageManager.getPackageInfo(component.getPackageName(), type | PackageManager.MATCH_DISABLED_COMPONENTS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Any type other than GET_SERVICES reads the activities.
        ComponentInfo[] declared = type == PackageManager.GET_SERVICES ? info.services : info.activities;
        // The array is null when the package declares nothing of that kind.
        if (declared == null) {
            return;
        }
        for (ComponentInfo componentInfo : declared) {
            if (component.getClassName().equals(componentInfo.name)) {
                // A component in the DEFAULT state is set to ENABLED too; DONT_KILL_APP keeps the
                // app's process running through the change.
                if (packageManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
                return;
            }
        }
    }

    /** Returns value; null, which a provider must not return, throws. */
    public static <T> T k(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** Returns value; null throws a NullPointerException with message. */
    public static <T> T o(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
