// Stand-in for emoji2's internals (androidx.emoji2:emoji2 and emoji2-views-helper, AAR only, obfuscated names): the text watcher of an emoji EditText.
package c2;

import android.widget.EditText;

public class g_2 {
    public final EditText q;
    public a_2 s;
    public boolean t = true;

    public g_2(EditText editText) {
        this.q = editText;
    }

    /** Processes the text again for the load state; this stand-in leaves it as is. */
    public static void a(EditText editText, int loadState) {
    }

    /** The callback that waits for EmojiCompat to load. */
    public static class a_2 {
    }
}
