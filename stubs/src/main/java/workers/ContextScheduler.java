// Stand-in for datatransport's internals (com.google.android.datatransport:transport-runtime, AAR only,
// renamed): schedules the upload work of the contexts kept in a store, under the store's guard.
package workers;

import contexts.SyncContext;

import sync.DatabaseHelper;

public final class ContextScheduler {
    public final Store store;
    public final Scheduler scheduler;
    public final DatabaseHelper handler;

    public ContextScheduler(Store store, Scheduler scheduler, DatabaseHelper handler) {
        this.store = store;
        this.scheduler = scheduler;
        this.handler = handler;
    }

    /** Keeps the contexts that have events waiting. */
    public interface Store {
        Iterable<SyncContext> loadContexts();
    }

    /** Plans one upload attempt of a context. */
    public interface Scheduler {
        void schedule(SyncContext context, int attempt);
    }
}
