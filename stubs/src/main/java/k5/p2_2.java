// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the remote measurement service.
package k5;

import android.os.RemoteException;

public interface p2_2 {
    void m(h7_2 app) throws RemoteException;

    void i(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
