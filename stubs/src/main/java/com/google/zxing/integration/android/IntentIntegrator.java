// Stand-in for zxing-android-embedded's IntentIntegrator (AAR only): reads a scanner activity's
// result. The camera scanner itself is not rebuilt.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

public final class IntentIntegrator {
    public static final int REQUEST_CODE = 0x0000c0de;

    private IntentIntegrator() {
    }

    /** Null for another request; a result without contents when the scan was cancelled. */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new IntentResult(null, null);
        }
        return new IntentResult(intent.getStringExtra("SCAN_RESULT"), intent.getStringExtra("SCAN_RESULT_FORMAT"));
    }
}
