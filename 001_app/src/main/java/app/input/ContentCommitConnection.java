/*
 * Wraps an editor's InputConnection so that rich content committed by the keyboard goes first to a
 * receiver. It falls back to the wrapped connection only when the receiver declines.
 */
package app.input;

import ai.meldavex.device.NotificationPermissionCallback;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitContentListener receiver;

    public ContentCommitConnection(InputConnection target, NotificationPermissionCallback receiver) {
        // Passing false makes the wrapper immutable, so its target cannot be replaced later.
        super(target, false);
        this.receiver = receiver;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentCompat contentInfo;
        contentInfo = null;
        // Below API 25, or with null info, the receiver gets null instead of a wrapper.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfo = new InputContentCompat(new InputContentCompat.InputContentInfoApi25(inputContentInfo));
        }
        // This short-circuits, so when the receiver returns true the wrapped connection never sees
        // the commit.
        return ((NotificationPermissionCallback) this.receiver).insertContentFromIme(contentInfo, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
