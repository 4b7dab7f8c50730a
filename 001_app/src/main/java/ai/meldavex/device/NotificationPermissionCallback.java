/*
 * Provides three callbacks that share one target field: grouping cursor rows into a map, passing a
 * permission result on to RequestNotificationAuthorizationActivity, and inserting IME-committed
 * content into a view. Each entry point casts target to the type it needs, so an instance built
 * for one role throws ClassCastException if it is used for another.
 */
package ai.meldavex.device;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResultCallback;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import m4.o_2;

import r1.d0_2;

import app.input.CommitContentListener;
import app.input.InputContentCompat;

/**
 * One class implements three callbacks, and target's type depends on which is called. It is a Map
 * for apply, the activity for onActivityResult, and a View for insertContentFromIme.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback, CommitContentListener, sync.SyncRequests.SyncCallback {
    public final Object target;

    @Override
    public final Object apply(Object input) {
        // Groups rows by the long in column 0 and adds the strings in columns 1 and 2 as one
        // element of that key's set. For example, rows (7,"a","b") and (7,"c","d") leave the map
        // holding a set of two elements under key 7; sets already in the map are extended, not
        // replaced.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) input;
        e4.b_2 ignored = o_2.u;
        while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(key));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(key), set);
            }
            set.add(new o_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        // The result is left in the shared map, so the method returns null.
        return null;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The raw result is passed on unchanged; a null Boolean reaches the activity, whose
        // handler throws on it.
        RequestNotificationAuthorizationActivity.handlePermissionResult((RequestNotificationAuthorizationActivity) this.target, (Boolean) result);
    }

    @Override
    public final boolean insertContentFromIme(InputContentCompat content, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag 1 asks for read permission on the content before it is inserted
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                content.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) content.impl.getInfo();
            // The caller's bundle is copied rather than modified before the content info is added
            // to it.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputContentCompat.InputContentSource inputContentSource = content.impl;
        ClipData clipData = new ClipData(inputContentSource.getDescription(), new ClipData.Item(inputContentSource.getContentUri()));
        r1.e_2.b_2 builder;
        // API 31 and above use one builder class and older releases use another; both get the same
        // clip and the same second argument.
        if (sdkInt >= 31) {
            builder = new r1.e_2.a_2(clipData, 2);
        } else {
            builder = new r1.e_2.c_2(clipData, 2);
        }
        builder.a(inputContentSource.getLinkUri());
        builder.setExtras(bundle);
        // Returns true exactly when d0_2.h returns null for the view and the built payload.
        return d0_2.h(view, builder.build()) == null;
    }

    public NotificationPermissionCallback(Object target) {
        this.target = target;
    }
}
