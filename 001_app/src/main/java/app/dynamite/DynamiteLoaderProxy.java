/*
 * Client-side proxy that sends module-loading requests through a binder, using the loader
 * interface descriptor string passed to the base class. Each method writes its arguments into the
 * parcel from L() in a fixed order and hands the parcel to K with a number that differs per method
 * (2, 4, 8, 7). It then reads one strong binder from the reply, wraps it as an ObjectWrapper
 * through Stub.asInterface and recycles the reply. The remote side reads the arguments in the
 * order they are written, so they cannot be reordered.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends binder.BaseProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 0);
    }

    /**
     * Writes wrapper, name, then i, and passes 2 with the parcel. The binder is read out before
     * the reply is recycled, so the returned wrapper does not depend on the reply parcel.
     */
    public final gms.dynamic.ObjectWrapper loadModuleByName(gms.dynamic.ObjectWrapper wrapper, String name, int i) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = K(data, 2);
        gms.dynamic.ObjectWrapper result = gms.dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final gms.dynamic.ObjectWrapper createModuleContext(gms.dynamic.ObjectWrapper wrapper, String name, int i) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = K(data, 4);
        gms.dynamic.ObjectWrapper result = gms.dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final gms.dynamic.ObjectWrapper loadModuleWithContext(gms.dynamic.ObjectWrapper wrapper, String name, int i, gms.dynamic.ObjectWrapper contextWrapper) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        g5.c_2.b(data, contextWrapper);
        Parcel reply = K(data, 8);
        gms.dynamic.ObjectWrapper result = gms.dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The flag is sent as an int, 1 for true and 0 for false, and the timestamp follows it as a
     * long.
     */
    public final gms.dynamic.ObjectWrapper loadModuleWithTimestamp(gms.dynamic.ObjectWrapper wrapper, String name, boolean flag, long timestamp) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        data.writeLong(timestamp);
        Parcel reply = K(data, 7);
        gms.dynamic.ObjectWrapper result = gms.dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
