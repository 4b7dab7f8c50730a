// Stand-in for Material's clear-text end icon (com.google.android.material:material, AAR only, renamed): the
// text field it clears and its shown state.
package inputs;

import android.widget.EditText;

public class InputFieldHolder {
    public EditText editText;
    public boolean active;

    /** Shows the icon while active. */
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Updates the icon to the field's text. */
    public void refreshState() {
        setActive(editText != null && editText.getText() != null && editText.getText().length() > 0);
    }
}
