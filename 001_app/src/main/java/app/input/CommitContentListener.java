/*
 * A single method receives the content together with its flags and an options bundle. Returning
 * false lets the commit go on to the wrapped connection.
 */
package app.input;

import android.os.Bundle;

/**
 * Receives IME content committed through ContentCommitConnection; true means it was handled and the
 * wrapped connection does not see it.
 */
public interface CommitContentListener {
    boolean insertContentFromIme(InputContentCompat content, int flags, Bundle opts);
}
