// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): the keys of a session update's bundle, and
// the check of its status.
package packs;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The key of a pack's value. */
    public static String keyFor(String key, String packName) {
        return key + ":" + packName;
    }

    /** The key of a slice's value. */
    public static String sliceKeyFor(String key, String packName, String sliceId) {
        return key + ":" + packName + ":" + sliceId;
    }

    /** Whether an update comes after the session ended (completed 4, failed 5, canceled 6) with another status. */
    public static boolean isStaleStatus(int current, int update) {
        return (current == 4 || current == 5 || current == 6) && update != current;
    }
}
