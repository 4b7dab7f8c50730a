// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): the task that ends a session.
package tasks;

import packs.SessionManager;

public final class SessionFinishTask implements Runnable {
    public final SessionManager manager;
    public final int sessionId;

    public SessionFinishTask(SessionManager manager, int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        manager.sessions.remove(sessionId);
    }
}
