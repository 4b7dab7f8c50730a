/*
 * A binder interface for the IObjectWrapper descriptor. asInterface turns a raw IBinder into this
 * interface, returning the local implementation when one exists and otherwise wrapping the binder
 * in Proxy.
 */
package gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import binder.BaseStub;

public interface ObjectWrapper extends IInterface {

    abstract class Stub extends BaseStub implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static ObjectWrapper asInterface(@RecentlyNonNull IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Gives back the local object when the binder belongs to this process, so calls skip
            // the Proxy transaction path.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            // The binder is remote, or registered under another descriptor, so calls go through
            // Proxy.
            return new Proxy(iBinder);
        }
    }

}
