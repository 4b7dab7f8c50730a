// Stand-in for Firebase's component internals (com.google.firebase:firebase-components, AAR only, obfuscated
// names): the handler waiting for a deferred component.
package b1;

public interface f_2 {
    void a(q7.a_2 provider);
}
