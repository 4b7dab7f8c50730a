// Stand-in for Firebase's component internals (com.google.firebase:firebase-components, AAR only, obfuscated
// names): a set of components filled as they are made: the providers until
// it is made, then the values.
package h7;

import java.util.Set;

public class s_2 {
    public final Set<Object> a;
    public Set<Object> b;

    public s_2(Set<Object> providers) {
        this.a = providers;
    }
}
