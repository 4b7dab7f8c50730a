// Stand-in for datatransport's internals (com.google.android.datatransport:transport-runtime, AAR only,
// obfuscated names): the event store: its encoding and its metadata rows.
package m4;

public final class o_2 {
    public static final e4.b_2 u = new e4.b_2("proto");

    private o_2() {
    }

    /** A metadata row: key and value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }
    }
}
