// Stand-in for datatransport's internals (com.google.android.datatransport:transport-runtime, AAR only,
// obfuscated names): an encoding of event payloads, by name.
package e4;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
