// Stand-in for Play Core's dialog wrapper activity (com.google.android.play:core, AAR only).
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
    public static int r;
}
