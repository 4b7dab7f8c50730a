/*
 * A multi-role helper: the kind chosen at construction and the untyped state together decide which
 * of its interface methods make sense. With a SeparateBrowserFragment as state it relays browser
 * events to the fragment's dialog listener. With an ArrayList it acts as a stack, and with a Set
 * it drops routes. With a logger holder it routes log messages to a channel chosen by level, and
 * with a y6_2 it queues named events. a() either reads rows from a content query (kind 4) or
 * parses a local override file on debug builds. Every method casts state to the type it needs, so
 * calling one that doesn't match the state throws ClassCastException.
 */
package app.main;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.y3_2;

import api.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k5.e7_2;
import k5.w2_2;
import k5.w6_2;
import k5.x3_2;
import k5.y2_2;
import k5.y6_2;

import okhttp3.Route;

import u6.p1_2;

import app.core2.WebChromeDelegate;
import app.core2.WebViewEventListeners;
import kotlin.jvm.internal.Intrinsics;

public final class DataReader implements InternalBrowser.Listener, WebChromeDelegate.Events, r4_2, e7_2, x6.v_2 {
    /**
     * Only a() branches on kind; the other methods rely only on the type of state.
     */
    public final int kind;
    /**
     * Holds an AppConfig, a Set, an ArrayList, a SeparateBrowserFragment, a Context, a y3_2, an
     * x3_2, a y6_2 or another x6.v_2, depending on how the object was built.
     */
    public Object state;

    public DataReader(AppConfig appConfig) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(appConfig, "loginInfoRepo");
        this.state = appConfig;
    }

    public DataReader() {
        this.kind = 10;
        // Kind 10 starts with an empty insertion-ordered set that ignores duplicates; removeRoute
        // takes entries out of it.
        this.state = new LinkedHashSet();
    }

    public DataReader(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    public final void push(Object object) {
        ((ArrayList<Object>) this.state).add(object);
    }

    public final Object pop() {
        // Removes and returns the last element, so push and pop form a last-in, first-out stack.
        // On an empty list the index is -1 and remove throws IndexOutOfBoundsException.
        return ((ArrayList<Object>) this.state).remove(((ArrayList) this.state).size() - 1);
    }

    public final synchronized void removeRoute(Route route) {
        // Synchronized on this reader. Removing a route that is not in the set changes nothing.
        Intrinsics.checkNotNullParameter(route, "route");
        ((Set) this.state).remove(route);
    }

    @Override
    public final Object b_5() {
        // state must itself be an x6.v_2. Its b_5() result is cast to u6.u_2 and wrapped in a new
        // p1_2 on each call.
        return new p1_2((u6.u_2) ((x6.v_2) this.state).b_5());
    }

    @Override
    public final void onUrlOpened(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        // The URL is passed through unchanged; an unset dialogListener throws.
        WebViewEventListeners.DialogCallbacks dialogCallbacks = ((SeparateBrowserFragment) state).dialogListener;
        if (dialogCallbacks != null) {
            dialogCallbacks.onUrlOpened(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogListener");
            throw null;
        }
    }

    @Override
    public final void onClose() {
        // The same close sequence as the fragment's close button, reached here through the
        // InternalBrowser listener.
        SeparateBrowserFragment separateBrowserFragment = (SeparateBrowserFragment) this.state;
        separateBrowserFragment.isResumed = false;
        separateBrowserFragment.K(false, false);
        WebViewEventListeners.DialogCallbacks dialogCallbacks = separateBrowserFragment.dialogListener;
        if (dialogCallbacks != null) {
            dialogCallbacks.onClose();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogListener");
            throw null;
        }
    }

    public DataReader(int capacity) {
        this.kind = 11;
        // The capacity only presizes the list, which still starts empty, so pop before any push
        // throws.
        this.state = new ArrayList(capacity);
    }

    public final void log(int level, String message, List<? extends Object> args, boolean service, boolean local) {
        w2_2 channel;
        // level is one-based. 1 picks channel C and 4 picks D. 2 picks w, x or v and 5 picks z, A
        // or y, depending on service and local. Every other level, including 3, 0 and values above
        // 5, picks B.
        int index = level - 1;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        y2_2 logger = ((x3_2) state).q.y;
                        k5.d4_2.j(logger);
                        channel = logger.B;
                    } else {
                        k5.d4_2 owner = ((x3_2) state).q;
                        // service is checked first; local matters only when service is false. For
                        // example, level 2 with service false and local true picks v.
                        if (service) {
                            y2_2 logger = owner.y;
                            k5.d4_2.j(logger);
                            channel = logger.z;
                        } else if (!local) {
                            y2_2 logger = owner.y;
                            k5.d4_2.j(logger);
                            channel = logger.A;
                        } else {
                            y2_2 logger = owner.y;
                            k5.d4_2.j(logger);
                            channel = logger.y;
                        }
                    }
                } else {
                    y2_2 logger = ((x3_2) state).q.y;
                    k5.d4_2.j(logger);
                    channel = logger.D;
                }
            } else {
                k5.d4_2 owner = ((x3_2) state).q;
                if (service) {
                    y2_2 logger = owner.y;
                    k5.d4_2.j(logger);
                    channel = logger.w;
                } else if (!local) {
                    y2_2 logger = owner.y;
                    k5.d4_2.j(logger);
                    channel = logger.x;
                } else {
                    y2_2 logger = owner.y;
                    k5.d4_2.j(logger);
                    channel = logger.v;
                }
            }
        } else {
            y2_2 logger = ((x3_2) state).q.y;
            k5.d4_2.j(logger);
            channel = logger.C;
        }
        // The argument count picks the call: one arg goes to b(arg, message), two to c(arg0, arg1,
        // message), three to d(message, arg0, arg1, arg2). Zero or more than three args go to
        // a(message), and the args are dropped.
        int size = args.size();
        if (size != 1) {
            if (size == 2) {
                channel.c(args.get(0), args.get(1), message);
                return;
            }
            if (size != 3) {
                channel.a(message);
                return;
            }
            channel.d(message, args.get(0), args.get(1), args.get(2));
            return;
        }
        channel.b(args.get(0), message);
    }

    @Override
    public final void d(String str, Bundle bundle) {
        // A null or empty name drops the event. An error is logged only if the owner B is present.
        // Otherwise the name, bundle and this reader are wrapped in a w6_2 and handed to o() on
        // the object returned by a().
        if (TextUtils.isEmpty(str)) {
            k5.d4_2 owner = ((y6_2) state).B;
            if (owner != null) {
                y2_2 logger = owner.y;
                k5.d4_2.j(logger);
                logger.v.b("_err", "AppId not known when logging event");
            }
            return;
        }
        ((y6_2) state).a().o(new w6_2(this, str, bundle));
    }

    @Override
    public final void onUrlRequested(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        WebViewEventListeners.DialogCallbacks dialogCallbacks = ((SeparateBrowserFragment) state).dialogListener;
        if (dialogCallbacks != null) {
            // The request is reported to the listener as onUrlChanged.
            dialogCallbacks.onUrlChanged(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogListener");
            throw null;
        }
    }

    @Override
    public final Object a() {
        // Kind 4 turns a content query into a key/value map. Every other kind reads the override
        // file, with state as a Context.
        switch (this.kind) {
            case 4: {
                y3_2 contentLoader = (y3_2) this.state;
                // The query uses projection y3_2.h with no selection, arguments or sort order. A
                // null cursor or zero rows give the shared immutable empty map.
                Cursor cursor = contentLoader.a.query(contentLoader.b, y3_2.h, null, null, null);
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    Map<String, String> map;
                    // Up to 256 rows use an ArrayMap. Larger counts use a HashMap sized to the
                    // count with load factor 1.0, so filling it never resizes it; for example, 300
                    // rows give HashMap(300, 1.0f).
                    if (count <= 256) {
                        map = new androidx.collection.ArrayMap<>(count);
                    } else {
                        map = new HashMap<>(count, 1.0f);
                    }
                    while (cursor.moveToNext()) {
                        // Column 0 is the key and column 1 the value. A repeated key keeps the
                        // value from its last row. The finally block closes the cursor on every
                        // path, including the empty-count return.
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                    return map;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Overrides from a local file are only read on eng/userdebug builds signed with dev or test keys.
                Context context = (Context) this.state;
                Object uri = m4_2.f;
                p4_2 result;
                if (!Build.TYPE.equals("eng") && !Build.TYPE.equals("userdebug")
                        || !Build.TAGS.contains("dev-keys") && !Build.TAGS.contains("test-keys")) {
                    // Builds that don't pass both checks return o4_2.q without touching the disk.
                    result = o4_2.q;
                } else {
                    // On API 24 and later the file is looked up in device-protected storage, so it
                    // can be read before the user unlocks the device.
                    if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // Disk access is allowed on this thread only for the duration of the lookup.
                    // The policy saved by the first call is restored in finally, even if parsing
                    // throws.
                    StrictMode.ThreadPolicy threadPolicyAllowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        File file = null;
                        try {
                            // If getDir throws, file stays null and the branch falls through to
                            // the absent result instead of failing.
                            file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                        } catch (RuntimeException e) {
                            Log.e("HermeticFileOverrides", "no data dir", e);
                        }
                        p4_2 fileSystem;
                        if (file != null && file.exists()) {
                            fileSystem = new q4_2<>(file);
                        } else {
                            fileSystem = o4_2.q;
                        }
                        if (fileSystem.b()) {
                            File file2 = (File) fileSystem.a();
                            d4_2 overrides;
                            try {
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file2)));
                                try {
                                    HashMap map = new HashMap();
                                    HashMap map2 = new HashMap();
                                    while (true) {
                                        String line = bufferedReader.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        // Each line has the form group, name, value; the split
                                        // stops after two spaces, so the value may contain spaces.
                                        // For example, flags my%20key a b gives group flags, name
                                        // my key and value a b. Lines with fewer than three parts
                                        // are logged and skipped.
                                        String[] parts = line.split(" ", 3);
                                        if (parts.length != 3) {
                                            Log.e("HermeticFileOverrides", line.length() != 0 ? "Invalid: ".concat(line) : new String("Invalid: "));
                                            continue;
                                        }
                                        String group = new String(parts[0]);
                                        String name = Uri.decode(new String(parts[1]));
                                        // map2 maps raw value text to its decoded form, so a value
                                        // repeated across lines is decoded only once.
                                        String value = (String) map2.get(parts[2]);
                                        if (value == null) {
                                            String raw = new String(parts[2]);
                                            value = Uri.decode(raw);
                                            // Decoded values are cached when short or left unchanged by decoding.
                                            if (value.length() < 1024 || value == raw) {
                                                map2.put(raw, value);
                                            }
                                        }
                                        // Groups are created on first use. A later line with the
                                        // same group and name overwrites the earlier value.
                                        if (!map.containsKey(group)) {
                                            map.put(group, new HashMap());
                                        }
                                        ((Map) map.get(group)).put(name, value);
                                    }
                                    Log.i("HermeticFileOverrides", "Parsed " + file2.toString());
                                    overrides = new d4_2(map);
                                } catch (Throwable th) {
                                    // On any failure while reading, the reader is closed, any
                                    // error from close is swallowed, and the original error is
                                    // rethrown. IOExceptions then surface as RuntimeException.
                                    try {
                                        bufferedReader.close();
                                    } catch (Throwable ignored) {
                                    }
                                    throw th;
                                }
                                bufferedReader.close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            // The present result wraps the parsed group-to-name-to-value maps.
                            result = new q4_2<>(overrides);
                        } else {
                            result = o4_2.q;
                        }
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskReads);
                    }
                }
                return result;
            }
        }
    }
}
