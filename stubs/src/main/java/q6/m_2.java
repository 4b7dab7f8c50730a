// Stand-in for Material's internals (com.google.android.material:material, AAR only, obfuscated names): the delegate of the dropdown end icon: its text view
// and whether its popup shows.
package q6;

import android.widget.AutoCompleteTextView;

public class m_2 {
    public AutoCompleteTextView h;
    public boolean m;

    /** Turns the end icon to the popup's state. */
    public void t(boolean popupShowing) {
    }

    /** Shows or hides the popup. */
    public void u() {
        if (h.isPopupShowing()) {
            h.dismissDropDown();
        } else {
            h.showDropDown();
        }
    }
}
