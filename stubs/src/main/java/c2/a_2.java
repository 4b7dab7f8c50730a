// Stand-in for emoji2's internals (androidx.emoji2:emoji2 and emoji2-views-helper, AAR only, obfuscated names): the helper of an emoji EditText.
package c2;

import android.widget.EditText;

public class a_2 {
    public final a_3 a;

    public a_2(EditText editText) {
        this.a = new a_3(editText);
    }

    /** The helper's delegate: the EditText and its text watcher. */
    public static final class a_3 {
        public final EditText a;
        public final g_2 b;

        public a_3(EditText editText) {
            this.a = editText;
            this.b = new g_2(editText);
        }
    }
}
