// Stand-in for android-gif-drawable's GifDrawableBuilder under the shortened name that the code
// uses: `a` is the source, `b` a drawable to reuse, a() builds (here: the reused one or an empty one).
package pl.droidsonroids.gif;

public class c_2 {
    public g_2 a;
    public b_2 b;

    public b_2 a() {
        return b != null ? b : new b_2();
    }
}
