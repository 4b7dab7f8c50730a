// Stand-in for androidx.customview's ViewDragHelper (androidx.customview:customview, AAR only, obfuscated
// names): the helper that settles a dragged view.
package y1;

public class c_2 {
    /** Moves the settling view one step; false once it rests. This stand-in never settles. */
    public boolean g() {
        return false;
    }
}
