// Stand-in for Play services' cloud-messaging internals (com.google.android.gms:play-services-cloud-messaging,
// AAR only, obfuscated names): the messenger of a service that answers with IMessengerCompat.
package r4;

import android.os.IBinder;

public final class h_2 {
    public final IBinder a;

    public h_2(IBinder binder) {
        this.a = binder;
    }
}
