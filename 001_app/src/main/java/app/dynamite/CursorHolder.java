/*
 * Holds one Cursor in a public field; the int constructor ignores its argument.
 */
package app.dynamite;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(int i) {
    }
}
