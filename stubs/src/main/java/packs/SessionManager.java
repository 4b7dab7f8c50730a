// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): the download sessions, their service and
// the progress store.
package packs;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import provider.LazyProvider;

public class SessionManager {
    public static final Logger logger = new Logger();

    public final Map<Integer, SessionState> sessions = new HashMap<>();
    public final LazyProvider<PackService> serviceProvider;
    public final ModuleImpl progressStore;

    public SessionManager(LazyProvider<PackService> serviceProvider, ModuleImpl progressStore) {
        this.serviceProvider = serviceProvider;
        this.progressStore = progressStore;
    }

    public SessionState getSession(int sessionId) {
        return sessions.get(sessionId);
    }

    /** Runs the task. */
    public void execute(Runnable task) {
        task.run();
    }

    /** The name of the one pack that the update is about. */
    public static String packNameFrom(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("pack_names");
        return names == null || names.isEmpty() ? null : names.get(0);
    }

    /** A log with printf-style arguments. */
    public static final class Logger {
        public void log(int priority, String format, Object[] args) {
            Log.println(priority, "AssetPacks", String.format(format, args));
        }
    }
}
