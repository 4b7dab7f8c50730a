/*
 * Proxy for the second loader interface. Both methods use the same parcel layout: wrapper, name,
 * i, then a second wrapper, in that order. They differ only in the number handed to K (2 versus
 * 3), and each returns the reply's strong binder wrapped as an ObjectWrapper before recycling the
 * reply.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends binder.BaseProxy {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 0);
    }

    public final gms.dynamic.ObjectWrapper loadModuleV2(gms.dynamic.ObjectWrapper wrapper, String name, int i, gms.dynamic.ObjectWrapper contextWrapper) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        g5.c_2.b(data, contextWrapper);
        Parcel reply = K(data, 2);
        gms.dynamic.ObjectWrapper result = gms.dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Identical to loadModuleV2 except for the number 3 handed to K.
     */
    public final gms.dynamic.ObjectWrapper createModuleContextV2(gms.dynamic.ObjectWrapper wrapper, String name, int i, gms.dynamic.ObjectWrapper contextWrapper) throws RemoteException {
        Parcel data = L();
        g5.c_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        g5.c_2.b(data, contextWrapper);
        Parcel reply = K(data, 3);
        gms.dynamic.ObjectWrapper result = gms.dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
