// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, renamed): a scope of the script interpreter: named values.
package script;

import java.util.HashMap;

import com.google.android.gms.internal.measurement.o_2;

public class Scope {
    public final HashMap<String, o_2> values = new HashMap<>();

    public void assign(String name, o_2 value) {
        values.put(name, value);
    }
}
