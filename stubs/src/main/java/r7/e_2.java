// Stand-in for Firebase's internals (com.google.firebase:firebase-installations and firebase-common, AAR only,
// obfuscated names): the failure of an installation call.
package r7;

public class e_2 extends Exception {
    public e_2() {
        super("The installation call failed");
    }
}
