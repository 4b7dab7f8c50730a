/*
 * A TextWatcher with three empty callbacks, so adding it to a field changes nothing about edits.
 */
package app.searchbar;

import android.text.Editable;
import android.text.TextWatcher;

public final class NullCheckingTextWatcher implements TextWatcher {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override public void afterTextChanged(Editable s) {
    }
}
