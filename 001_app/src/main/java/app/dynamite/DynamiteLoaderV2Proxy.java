package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for the V2 loader interface; both calls write the same four arguments in the same order.
 */
public final class DynamiteLoaderV2Proxy extends g5.a_2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 0);
    }

    public final c5.a_2 loadModuleV2(c5.b_2 wrapper, String name, int i, c5.b_2 contextWrapper) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        g5.c_2.b(data, contextWrapper);
        // The two methods differ only in the code passed with the data, 2 here and 3 below.
        Parcel reply = K(data, 2);
        c5.a_2 result = c5.a_2.a_3.L(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final c5.a_2 createModuleContextV2(c5.b_2 wrapper, String name, int i, c5.b_2 contextWrapper) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        g5.c_2.b(data, contextWrapper);
        Parcel reply = K(data, 3);
        c5.a_2 result = c5.a_2.a_3.L(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
