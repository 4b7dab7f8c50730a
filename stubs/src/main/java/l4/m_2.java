// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-base,
// AAR only, obfuscated names): a scope of the script interpreter: named values, with a parent.
package l4;

import java.util.HashMap;

import com.google.android.gms.internal.measurement.o_2;

public class m_2 {
    public final m_2 parent;
    public final HashMap<String, o_2> values = new HashMap<>();

    public m_2(m_2 parent) {
        this.parent = parent;
    }

    /** A child scope. */
    public m_2 a() {
        return new m_2(this);
    }

    /** Sets the name to the value in this scope. */
    public void e(String name, o_2 value) {
        values.put(name, value);
    }
}
