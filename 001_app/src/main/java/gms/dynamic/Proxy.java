/*
 * The client-side wrapper that asInterface returns for a binder with no local IObjectWrapper
 * implementation.
 */
package gms.dynamic;

import android.os.IBinder;

import binder.BaseProxy;

public final class Proxy extends BaseProxy implements ObjectWrapper {
    public Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 0);
    }

}
