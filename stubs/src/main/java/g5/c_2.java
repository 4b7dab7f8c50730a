// Stand-in for Play services' binder internals (com.google.android.gms:play-services-basement, AAR only, obfuscated names): parcel helpers.
package g5;

import android.os.IInterface;
import android.os.Parcel;

public final class c_2 {
    private c_2() {
    }

    /** Writes the interface's binder, or null. */
    public static void b(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
