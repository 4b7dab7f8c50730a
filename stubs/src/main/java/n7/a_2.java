// Stand-in for Firebase's component internals (com.google.firebase:firebase-components, AAR only, obfuscated
// names): an event.
package n7;

public class a_2 {
    public final Object payload;

    public a_2(Object payload) {
        this.payload = payload;
    }
}
