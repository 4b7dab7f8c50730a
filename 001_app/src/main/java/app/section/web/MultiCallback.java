/*
 * One callback object serving several interfaces, where the single source field is cast to a
 * different type by each method: a WebLoginInjector for getScript, a Function2 for onComplete, a
 * SyncSource for produce and a SQL string for apply. An instance is therefore usable only through
 * the method that matches what it was built with; a mismatched call throws ClassCastException.
 * apply runs its statements on the database passed in.
 */
package app.section.web;

import ai.meldavex.device.DeviceInfoManager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.injection.ScriptSource;
import app.injection.WebLoginInjector;
import api.AppConfig;

import completion.CompletionCallback;

import kotlin.jvm.functions.Function2;

import logs.SyncLogger;

import runtime.Intrinsics2;

import storage.DatabaseHelper;

import sync.SyncRequests;
import sync.SyncSource;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class MultiCallback implements SwipeRefreshLayout.f_2, OnCompleteListener,
        DatabaseHelper.DatabaseCallback, CompletionCallback, ScriptSource, SyncRequests.SyncCallback {

    public final Object source;

    public MultiCallback(Object source) {
        this.source = source;
    }

    @Override
    public String getScript() {
        WebLoginInjector im = (WebLoginInjector) source;
        Intrinsics2.checkParameter(im, "this$0");

        AppConfig appConfig = im.loginInfoRepository;
        String loginValue = appConfig.getUsername();
        // An empty username yields an empty script rather than a call that fills the login form.
        boolean attempted = loginValue.length() > 0;

        String script;

        if (attempted) {
            String loginValue2 = appConfig.getUsername();
            // The username is read again and escaped before being placed between the single quotes
            // of the script.
            script = "window.FABuild.internal.fillUsernameInLoginForm('" + escapeJs(loginValue2) + "');\n";
        } else {
            script = "";
        }
        return script;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onComplete(Task result) {
        Function2 callback = (Function2) source;
        // Passes source, cast to Function2, together with the task result.
        DeviceInfoManager.handleFirebasePushTokenTask(callback, result);
    }

    @Override
    public Object produce() {
        SyncSource source = (SyncSource) this.source;
        Object database = source.getDatabase();
        return database;
    }

    @Override
    public Object apply(Object obj) {
        String query = (String) source;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        SyncLogger logger = SyncRequests.logger;
        // The given statement runs first, then rows with 16 or more attempts are deleted; each
        // statement is closed right after it executes.
        SQLiteStatement stmt = db.compileStatement(query);
        stmt.execute();
        stmt.close();

        String query2 = "DELETE FROM events WHERE num_attempts >= 16";
        SQLiteStatement stmt2 = db.compileStatement(query2);
        stmt2.execute();
        stmt2.close();

        return null;
    }
}
