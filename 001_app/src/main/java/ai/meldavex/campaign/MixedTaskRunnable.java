/*
 * Packs one of seven deferred calls into a Runnable, with taskId choosing the branch and target
 * and argument cast to what that branch needs. The branches pass attributes, device ids and
 * requests to their managers, write info logs, pass a typeface on, schedule a delayed profile task
 * and route the splash screen onward. Any id above 5 takes the splash branch.
 */
package ai.meldavex.campaign;

import ai.meldavex.attribute.Attribute;
import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.network.Request;
import ai.meldavex.network.RequestManager;
import ai.meldavex.util.Logger;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.mivario.orchestra.SplashScreenActivity;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred tasks, chosen by taskId
public final class MixedTaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public MixedTaskRunnable(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object target = this.target;
        Object argument = this.argument;
        switch (taskId) {
            case 0:
                Attribute attribute = (Attribute) argument;
                LocalTriggerManager.handleAttribute((LocalTriggerManager) target, attribute);
                return;
            case 1:
                String value = (String) argument;
                DeviceInfoManager.setDeviceId((DeviceInfoManager) target, value);
                return;
            case 2:
                Request request = (Request) argument;
                RequestManager.sendRequest((RequestManager) target, request);
                return;
            case 3:
                // target carries the message and argument the Logger, reversed from the other
                // branches.
                Logger.logInfo((String) target, (Logger) argument);
                return;
            case 4:
                Typeface typeface = (Typeface) argument;
                ((i1.f_2.e_2) target).d(typeface);
                return;
            case 5:
                Context context = (Context) argument;
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                initializer.getClass();
                // Both branches pass the main looper; on API 28 and later the handler is obtained
                // through b_2.a.
                Handler handler = Build.VERSION.SDK_INT >= 28
                        ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // max(1000, 1) is 1000, so nextInt returns 0 to 999 and the post below waits 5000
                // to 5999 ms; for example, 421 gives 5421 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new m0.e_2(context, 1), nextInt + 5000);
                return;
            default:
                Uri uri = (Uri) argument;
                SplashScreenActivity activity = (SplashScreenActivity) target;
                int defaultValue = SplashScreenActivity.DEFAULT_VALUE;
                // Rejects a null activity before routing to the next screen.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.routeToNextScreen(uri);
                return;
        }
    }
}
