/*
 * Shows the POST_NOTIFICATIONS permission prompt for the main manager, reports the outcome through
 * the manager's stored callback, and then closes itself. onCreate checks that the SDK is
 * initialized and that a callback is waiting, registers the result launcher, and launches it only
 * on first creation. The result comes back through NotificationPermissionCallback into
 * onPermissionResult. Both the early exit and the result path call finish.
 */
package ai.meldavex.device;

import ai.meldavex.Grow;
import ai.meldavex.GrowKt;
import ai.meldavex.MainManager;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import kotlin.jvm.internal.Intrinsics;

public final class RequestNotificationAuthorizationActivity extends ComponentActivity {
    /**
     * Assigned only after finishIfNeeded passes, so it stays null when the activity exits early,
     * which is why onDestroy checks it.
     */
    private ActivityResultLauncher<String> requestNotificationPermission;

    private final boolean areGrowNotificationsAllowed() {
        MainManager mainManager = GrowKt.getMainManager();
        Intrinsics.checkNotNull(mainManager);
        return mainManager.getDeviceInfoManager().getNotificationsAllowed();
    }

    /**
     * Calls finish and returns true when the SDK is not initialized or the manager holds no
     * pending authorization callback. The caller must then stop, because no launcher has been
     * registered.
     */
    private final boolean finishIfNeeded() {
        if (!Grow.Companion.isInitialized()) {
            finish();
            return true;
        }
        MainManager mainManager = GrowKt.getMainManager();
        Intrinsics.checkNotNull(mainManager);
        if (!mainManager.hasRequestNotificationAuthorizationCallback()) {
            finish();
            return true;
        }
        return false;
    }

    public static void handlePermissionResult(RequestNotificationAuthorizationActivity activity, Boolean granted) {
        onPermissionResult(activity, granted);
    }

    /**
     * The info refresh and the permission status update are only started, not awaited, before
     * areGrowNotificationsAllowed is read for the callback. finish is called last.
     */
    private static final void onPermissionResult(RequestNotificationAuthorizationActivity activity, Boolean granted) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainManager mainManager = GrowKt.getMainManager();
        Intrinsics.checkNotNull(mainManager);
        mainManager.getLogger().d("Received POST_NOTIFICATIONS permission response: " + granted);
        MainManager mainManager2 = GrowKt.getMainManager();
        Intrinsics.checkNotNull(mainManager2);
        mainManager2.getDeviceInfoManager().setInternalInfoAsync();
        MainManager mainManager3 = GrowKt.getMainManager();
        Intrinsics.checkNotNull(mainManager3);
        DeviceInfoManager deviceInfoManager = mainManager3.getDeviceInfoManager();
        // A null result throws here, before the callback runs or the activity finishes.
        Intrinsics.checkNotNullExpressionValue(granted, "granted");
        deviceInfoManager.updateNotificationPermissionStatusFromPermissionRequestAsync(granted.booleanValue());
        boolean areGrowNotificationsAllowed = activity.areGrowNotificationsAllowed();
        MainManager mainManager4 = GrowKt.getMainManager();
        Intrinsics.checkNotNull(mainManager4);
        mainManager4.getLogger().d("Calling requestNotificationsAuthorization() callback with Grow SDK notifications status: " + areGrowNotificationsAllowed);
        MainManager mainManager5 = GrowKt.getMainManager();
        Intrinsics.checkNotNull(mainManager5);
        mainManager5.invokeRequestNotificationAuthorizationCallback(areGrowNotificationsAllowed);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (finishIfNeeded()) {
            return;
        }
        // Registration runs on every creation, including recreation, because the launcher must be
        // registered before the activity starts if it is to receive a pending result.
        this.requestNotificationPermission = registerForActivityResult(new RequestPermission(), new NotificationPermissionCallback(this));
        // A non-null bundle means the activity is being recreated after the prompt was already
        // launched, so the prompt is not shown again.
        if (bundle == null) {
            MainManager mainManager = GrowKt.getMainManager();
            Intrinsics.checkNotNull(mainManager);
            mainManager.getLogger().d("Requesting to display the POST_NOTIFICATIONS permission prompt");
            ActivityResultLauncher<String> activityResultLauncher = this.requestNotificationPermission;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
    }

    @Override
    public void onDestroy() {
        ActivityResultLauncher<String> activityResultLauncher = this.requestNotificationPermission;
        if (activityResultLauncher != null) {
            activityResultLauncher.unregister();
        }
        super.onDestroy();
    }
}
