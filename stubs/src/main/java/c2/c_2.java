// Stand-in for emoji2's internals (androidx.emoji2:emoji2 and emoji2-views-helper, AAR only, obfuscated names): an input connection that passes everything to the wrapped one.
package c2;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

/**
 * emoji2's version also makes deleteSurroundingText remove whole emoji; this stub does not.
 */
public class c_2 extends InputConnectionWrapper {
    public final TextView a;

    public c_2(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        super(inputConnection, false);
        this.a = textView;
    }
}
