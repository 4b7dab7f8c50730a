// Stand-in for emoji2's internals (androidx.emoji2:emoji2 and emoji2-views-helper, AAR only, obfuscated names): a key listener that passes everything to the wrapped one.
package c2;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

public class e_2 implements KeyListener {
    public final KeyListener a;

    public e_2(KeyListener keyListener) {
        this.a = keyListener;
    }

    @Override
    public int getInputType() {
        return a.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // emoji2 first lets EmojiCompat delete a whole emoji before calling the wrapped listener.
        return a.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return a.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return a.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        a.clearMetaKeyState(view, content, states);
    }
}
