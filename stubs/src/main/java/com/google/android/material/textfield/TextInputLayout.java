// Stand-in for Material's TextInputLayout (com.google.android.material:material, AAR only): only the
// listener interface that the app's code implements.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    /** A listener of the layout. */
    public interface f_2 {
    }
}
