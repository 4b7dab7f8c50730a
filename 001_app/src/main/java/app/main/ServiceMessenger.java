/*
 * Passes the binder straight to TaskHolder's constructor and adds nothing else. Any
 * RemoteException from that constructor reaches the caller.
 */
package app.main;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * The messenger of a bound messaging service: the kind 2 TaskHolder, whose constructor may fail
 * with RemoteException on an unknown interface descriptor.
 */
public final class ServiceMessenger extends TaskHolder {
    public ServiceMessenger(IBinder iBinder) throws RemoteException {
        super(iBinder);
    }
}
