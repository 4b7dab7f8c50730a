// Stand-in for Firebase's component internals (com.google.firebase:firebase-components, AAR only, obfuscated
// names): a provider of a component.
package q7;

public interface a_2 {
    Object get();
}
