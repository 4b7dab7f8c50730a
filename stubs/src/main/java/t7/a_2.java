// Stand-in for Firebase's internals (com.google.firebase:firebase-installations and firebase-common, AAR only,
// obfuscated names): a stored installation entry: its id, its response code and its
// registration status.
package t7;

public class a_2 {
    public final String b;
    public final int c;
    public final int status;

    public a_2(String fid, int responseCode, int status) {
        this.b = fid;
        this.c = responseCode;
        this.status = status;
    }

    /** The registration status. */
    public int f() {
        return status;
    }
}
