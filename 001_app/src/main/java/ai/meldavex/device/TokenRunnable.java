/*
 * Runs, depending on mode, either a notification permission status update on a DeviceInfoManager
 * or a status-driven update step on the c_2 object in source. Both source and forceUpdate are read
 * differently for each mode, so every mode needs a matching source type.
 */
package ai.meldavex.device;

import app.main.TaskHolder;

import java.io.IOException;

import r7.c_2;

public final class TokenRunnable implements Runnable {
    public final int mode;
    public final boolean forceUpdate;
    public final Object source;

    public TokenRunnable(Object source, boolean forceUpdate, int mode) {
        this.mode = mode;
        this.source = source;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DeviceInfoManager.updateNotificationPermissionStatusAsync((DeviceInfoManager) this.source, this.forceUpdate);
                return;
            default: {
                c_2 firebaseInstallations = (c_2) this.source;
                boolean forceRefresh = this.forceUpdate;
                Object ignored = c_2.m;
                firebaseInstallations.getClass();
                t7.a_2 entry;
                // Only the stored entry is read under the lock
                synchronized (c_2.m) {
                    c7.c_2 firebaseApp = firebaseInstallations.a_5;
                    firebaseApp.a();
                    // A second lock built from firebaseApp.a is held along with the monitor. It is
                    // released in finally even when reading the entry throws, and skipped when
                    // createProcessLock returns null.
                    TaskHolder processLock = TaskHolder.createProcessLock(firebaseApp.a);
                    try {
                        entry = firebaseInstallations.c.b();
                    } finally {
                        if (processLock != null) {
                            processLock.releaseLock();
                        }
                    }
                }
                Exception error;
                t7.a_2 updated;
                try {
                    // An entry whose f() is 5 or 3 always goes through h. Any other entry goes
                    // through d only when forceRefresh is set or d_4.a accepts it; otherwise the
                    // run ends with no further calls.
                    if (entry.f() != 5 && entry.f() != 3) {
                        if (!forceRefresh && !firebaseInstallations.d_4.a(entry)) {
                            return;
                        }
                        updated = firebaseInstallations.d(entry);
                    } else {
                        updated = firebaseInstallations.h(entry);
                    }
                } catch (r7.e_2 e) {
                    firebaseInstallations.i(e);
                    return;
                }
                firebaseInstallations.e(updated);
                firebaseInstallations.l(entry, updated);
                if (updated.f() == 4) {
                    firebaseInstallations.k(updated.b);
                }
                // The updated entry decides the outcome: f() equal to 5, or c equal to 1 or 2,
                // produces an error for i, while any other value of c sends the entry to j.
                if (updated.f() == 5) {
                    error = new r7.e_2();
                } else {
                    int status = updated.c;
                    if (status != 2 && status != 1) {
                        firebaseInstallations.j(updated);
                        return;
                    }
                    error = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                }
                firebaseInstallations.i(error);
                return;
            }
        }
    }
}
