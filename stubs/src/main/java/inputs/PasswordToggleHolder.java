// Stand-in for Material's password-toggle end icon (com.google.android.material:material, AAR only, renamed):
// the password field it masks and whether the text shows.
package inputs;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleHolder {
    public EditText passwordField;
    public boolean showing;

    /** Updates the icon's state to the field's masking. */
    public void refreshToggleState() {
        showing = passwordField != null && !(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
