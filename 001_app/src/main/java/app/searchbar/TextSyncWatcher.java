/*
 * Mirrors an editable field into a text view: after each edit, the target is set to the field's
 * whole current text.
 */
package app.searchbar;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextSyncWatcher implements TextWatcher {
    public final AppCompatTextView textView;

    public TextSyncWatcher(AppCompatTextView textView) {
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing needed
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s holds the full text after the edit, not only the changed span, so deletions and
        // replacements also show in the view.
        textView.setText(s);
    }
}
