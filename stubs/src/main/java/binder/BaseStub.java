// Stand-in for Play services' binder internals (com.google.android.gms:play-services-basement, AAR only): the
// local side of an interface: a Binder that answers for its descriptor.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
