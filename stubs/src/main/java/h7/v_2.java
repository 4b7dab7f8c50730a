// Stand-in for Firebase's component internals (com.google.firebase:firebase-components, AAR only, obfuscated
// names): the provider of an optional component, set once.
package h7;

public class v_2 implements q7.a_2 {
    /** The provider of an absent component. */
    public static final q7.a_2 d = () -> null;

    public b1.f_2 a;
    public q7.a_2 b = d;

    @Override
    public Object get() {
        return b.get();
    }
}
