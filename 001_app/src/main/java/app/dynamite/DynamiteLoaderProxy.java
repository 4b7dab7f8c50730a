package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for the remote interface named by the descriptor string.
 */
public final class DynamiteLoaderProxy extends g5.a_2 {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 0);
    }

    public final c5.a_2 loadModuleByName(c5.b_2 wrapper, String name, int i) throws RemoteException {
        Parcel data = L();
        // Arguments are written in the order the remote side reads them; reordering them or
        // changing their types breaks decoding.
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = K(data, 2);
        c5.a_2 result = c5.a_2.a_3.L(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    public final c5.a_2 createModuleContext(c5.b_2 wrapper, String name, int i) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = K(data, 4);
        c5.a_2 result = c5.a_2.a_3.L(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final c5.a_2 loadModuleWithContext(c5.b_2 wrapper, String name, int i, c5.b_2 contextWrapper) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        g5.c_2.b(data, contextWrapper);
        Parcel reply = K(data, 8);
        c5.a_2 result = c5.a_2.a_3.L(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final c5.a_2 loadModuleWithTimestamp(c5.b_2 wrapper, String name, boolean flag, long timestamp) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        // The boolean travels as an int: 1 for true, 0 for false.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(timestamp);
        Parcel reply = K(data, 7);
        c5.a_2 result = c5.a_2.a_3.L(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
