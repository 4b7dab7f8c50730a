// Stand-in for androidx.activity:activity's result API (AAR only): what to start and how to read
// its result. A contract that asks for permissions names them in permissionsFor.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public Intent createIntent(Context context, I input) {
        // An empty Intent here; in the library each contract builds its own.
        return new Intent();
    }

    public String[] permissionsFor(I input) {
        return null;
    }

    public abstract O parseResult(int resultCode, Intent intent);
}
