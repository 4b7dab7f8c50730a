// Stand-in for androidx.activity:activity's result contracts (AAR only): the permission request.
package androidx.activity.result.contract;

import android.content.Intent;
import android.content.pm.PackageManager;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** Asks for one runtime permission; the result is true when it was granted. */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        @Override
        public String[] permissionsFor(String permission) {
            return new String[] {permission};
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            // resultCode is ignored here; the library gives false unless it is RESULT_OK.
            int[] grants = intent == null ? null : intent.getIntArrayExtra(EXTRA_GRANT_RESULTS);
            return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
