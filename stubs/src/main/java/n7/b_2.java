// Stand-in for Firebase's component internals (com.google.firebase:firebase-components, AAR only, obfuscated
// names): the handler of events.
package n7;

public interface b_2 {
    void handle(a_2 event);
}
