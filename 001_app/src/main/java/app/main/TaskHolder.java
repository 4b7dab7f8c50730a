/*
 * Multipurpose holder whose primary and secondary slots mean different things depending on the
 * constructor used and on kind. Each method casts the slots to the one layout it expects. Kind 10
 * holds a concurrent map and a reference queue, and kind 12 holds two parallel lists for the
 * prefix-to-country table. Kind 11 pairs a file channel with its lock, and kind 14 holds a box
 * with one codeword slot per row. Other kinds from the int constructor become a function registry
 * with a fallback. Callers must pair each method with the matching constructor, or a cast fails.
 */
package app.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core2.CartRepository2;
import u6.p0_2;
import u6.r0_2;
import u6.r1_2;
import u6.s0_2;
import u6.v1_2;
import kotlin.jvm.internal.Intrinsics;

public class TaskHolder implements m5.a_2, com.google.android.gms.internal.measurement.y_2, r0_2, x6.v_2 {
    /**
     * Fixed at construction; among the methods only b_5 and toString branch on it, while the rest
     * trust the slot types.
     */
    public final int kind;
    public final Object primary;
    /**
     * Not final because the CartRepository constructor never assigns it, leaving it null for that
     * kind.
     */
    public Object secondary;

    public TaskHolder(int kind) {
        this.kind = kind;
        if (kind == 10) {
            this.primary = new ConcurrentHashMap(16, 0.75f, 10);
            this.secondary = new ReferenceQueue();
        } else if (kind != 12) {
            if (kind != 13) {
                this.primary = new HashMap();
                this.secondary = new com.google.android.gms.internal.measurement.z_2();
                // Order matters: a later group listing the same function id overwrites the map
                // entry of an earlier group.
                registerFunctionGroup(new com.google.android.gms.internal.measurement.t_2(0));
                registerFunctionGroup(new com.google.android.gms.internal.measurement.v_2(0));
                registerFunctionGroup(new com.google.android.gms.internal.measurement.w_2(0));
                registerFunctionGroup(new com.google.android.gms.internal.measurement.w_2(1));
                registerFunctionGroup(new com.google.android.gms.internal.measurement.w_2(2));
                registerFunctionGroup(new com.google.android.gms.internal.measurement.t_2(1));
                registerFunctionGroup(new com.google.android.gms.internal.measurement.v_2(1));
            } else {
                this.primary = new int[4];
                this.secondary = new StringBuilder();
            }
        } else {
            // Kind 12 starts with two empty parallel lists that addRange and initRanges fill.
            this.primary = new ArrayList();
            this.secondary = new ArrayList();
        }
    }

    /**
     * Kind 0 wrapper; the repository is checked for null before being stored, and secondary stays
     * null.
     */
    public TaskHolder(CartRepository2 cartRepository) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(cartRepository, "cartRepository");
        this.primary = cartRepository;
    }

    /**
     * Kind 1 pairs the field with its emoji helper, which wrapInputConnection, setEmojiEnabled and
     * wrapKeyListener reach through secondary.
     */
    public TaskHolder(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        this.secondary = new c2.a_2(editText);
    }

    public TaskHolder(IBinder iBinder) {
        try {
            this.kind = 2;
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            // Exactly one slot ends up non-null, chosen by which of the two accepted interface
            // descriptors the binder reports.
            if ("android.os.IMessenger".equals(interfaceDescriptor)) {
                this.primary = new Messenger(iBinder);
                this.secondary = null;
            } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
                this.secondary = new r4.h_2(iBinder);
                this.primary = null;
            } else {
                // Any other descriptor is logged and rejected with RemoteException. A null
                // descriptor is included and is logged as the text null by String.valueOf.
                String valueOf = String.valueOf(interfaceDescriptor);
                Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
                throw new RemoteException();
            }
        } catch (Throwable e) {
            // Both getInterfaceDescriptor and the rejection raise the checked RemoteException;
            // sneakyThrow passes it on unchanged without a throws clause.
            throw sneakyThrow(e);
        }
    }

    public TaskHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the constructor above except for parameter order; where the int sits keeps the two
     * signatures distinct.
     */
    public TaskHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 14 keeps a box built from the given one and one slot for each value from h to i
     * inclusive. For example, h=3 and i=7 give 5 slots, and toIndex maps 3 to index 0.
     */
    public TaskHolder(w8.c_2 box) {
        this.kind = 14;
        this.primary = new w8.c_2(box);
        this.secondary = new w8.d_2[(box.i - box.h) + 1];
    }

    /**
     * Opens or creates generatefid.lock in the app's files directory and blocks until it holds an
     * exclusive lock on it. On success it returns a kind 11 holder with the channel in primary and
     * the lock in secondary. An IOException, Error or OverlappingFileLockException is logged,
     * whatever was acquired is released, and null is returned. Callers must handle null and later
     * call releaseLock.
     */
    public static TaskHolder createProcessLock(Context context) {
        FileChannel fileChannel;
        FileLock fileLock;
        Throwable error;
        // A break out of this labeled block jumps to the cleanup below with error set; only
        // success returns from inside it.
        acquire:
        {
            try {
                fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
                fileChannel = null;
                fileLock = null;
                break acquire;
            }
            try {
                fileLock = fileChannel.lock();
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
                fileLock = null;
                break acquire;
            }
            try {
                // never taken; lets the catch below list IOException
                if (false) {
                    throw (IOException) null;
                }
                return new TaskHolder(fileChannel, 11, fileLock);
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
            }
        }
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        // Cleanup runs in reverse order of acquisition. Its own IOExceptions are swallowed so they
        // do not replace the error already logged.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Expects an l4.m_2 in primary and a String in secondary, set through a generic constructor.
     * The object returned by primary's a() receives the name and value and is returned.
     */
    @Override
    public final l4.m_2 a(com.google.android.gms.internal.measurement.o_2 value) {
        l4.m_2 scope = ((l4.m_2) this.primary).a();
        scope.e((String) this.secondary, value);
        return scope;
    }

    /**
     * Both lists grow together, so the range at index i belongs to the country at index i.
     */
    public final void addRange(int[] range, String country) {
        ((List) this.primary).add(range);
        ((List) this.secondary).add(country);
    }

    // Maps numeric prefix ranges to country codes; fills the table only once.
    public final synchronized void initRanges() {
        // Because the method is synchronized around this empty check, a second concurrent caller
        // waits and then returns without adding duplicates.
        if (!((List) this.primary).isEmpty()) {
            return;
        }
        // Entries go in ascending order of their first value. A one-element array names one value,
        // and a two-element array gives a start and an end. A code such as JP, US/CA, PE or AZ can
        // appear in several separate entries.
        addRange(new int[]{0, 19}, "US/CA");
        addRange(new int[]{30, 39}, "US");
        addRange(new int[]{60, 139}, "US/CA");
        addRange(new int[]{300, 379}, "FR");
        addRange(new int[]{380}, "BG");
        addRange(new int[]{383}, "SI");
        addRange(new int[]{385}, "HR");
        addRange(new int[]{387}, "BA");
        addRange(new int[]{400, 440}, "DE");
        addRange(new int[]{450, 459}, "JP");
        addRange(new int[]{460, 469}, "RU");
        addRange(new int[]{471}, "TW");
        addRange(new int[]{474}, "EE");
        addRange(new int[]{475}, "LV");
        addRange(new int[]{476}, "AZ");
        addRange(new int[]{477}, "LT");
        addRange(new int[]{478}, "UZ");
        addRange(new int[]{479}, "LK");
        addRange(new int[]{480}, "PH");
        addRange(new int[]{481}, "BY");
        addRange(new int[]{482}, "UA");
        addRange(new int[]{484}, "MD");
        addRange(new int[]{485}, "AM");
        addRange(new int[]{486}, "GE");
        addRange(new int[]{487}, "KZ");
        addRange(new int[]{489}, "HK");
        addRange(new int[]{490, 499}, "JP");
        addRange(new int[]{500, 509}, "GB");
        addRange(new int[]{520}, "GR");
        addRange(new int[]{528}, "LB");
        addRange(new int[]{529}, "CY");
        addRange(new int[]{531}, "MK");
        addRange(new int[]{535}, "MT");
        addRange(new int[]{539}, "IE");
        addRange(new int[]{540, 549}, "BE/LU");
        addRange(new int[]{560}, "PT");
        addRange(new int[]{569}, "IS");
        addRange(new int[]{570, 579}, "DK");
        addRange(new int[]{590}, "PL");
        addRange(new int[]{594}, "RO");
        addRange(new int[]{599}, "HU");
        addRange(new int[]{600, 601}, "ZA");
        addRange(new int[]{603}, "GH");
        addRange(new int[]{608}, "BH");
        addRange(new int[]{609}, "MU");
        addRange(new int[]{611}, "MA");
        addRange(new int[]{613}, "DZ");
        addRange(new int[]{616}, "KE");
        addRange(new int[]{618}, "CI");
        addRange(new int[]{619}, "TN");
        addRange(new int[]{621}, "SY");
        addRange(new int[]{622}, "EG");
        addRange(new int[]{624}, "LY");
        addRange(new int[]{625}, "JO");
        addRange(new int[]{626}, "IR");
        addRange(new int[]{627}, "KW");
        addRange(new int[]{628}, "SA");
        addRange(new int[]{629}, "AE");
        addRange(new int[]{640, 649}, "FI");
        addRange(new int[]{690, 695}, "CN");
        addRange(new int[]{700, 709}, "NO");
        addRange(new int[]{729}, "IL");
        addRange(new int[]{730, 739}, "SE");
        addRange(new int[]{740}, "GT");
        addRange(new int[]{741}, "SV");
        addRange(new int[]{742}, "HN");
        addRange(new int[]{743}, "NI");
        addRange(new int[]{744}, "CR");
        addRange(new int[]{745}, "PA");
        addRange(new int[]{746}, "DO");
        addRange(new int[]{750}, "MX");
        addRange(new int[]{754, 755}, "CA");
        addRange(new int[]{759}, "VE");
        addRange(new int[]{760, 769}, "CH");
        addRange(new int[]{770}, "CO");
        addRange(new int[]{773}, "UY");
        addRange(new int[]{775}, "PE");
        addRange(new int[]{777}, "BO");
        addRange(new int[]{779}, "AR");
        addRange(new int[]{780}, "CL");
        addRange(new int[]{784}, "PY");
        addRange(new int[]{785}, "PE");
        addRange(new int[]{786}, "EC");
        addRange(new int[]{789, 790}, "BR");
        addRange(new int[]{800, 839}, "IT");
        addRange(new int[]{840, 849}, "ES");
        addRange(new int[]{850}, "CU");
        addRange(new int[]{858}, "SK");
        addRange(new int[]{859}, "CZ");
        addRange(new int[]{860}, "YU");
        addRange(new int[]{865}, "MN");
        addRange(new int[]{867}, "KP");
        addRange(new int[]{868, 869}, "TR");
        addRange(new int[]{870, 879}, "NL");
        addRange(new int[]{880}, "KR");
        addRange(new int[]{885}, "TH");
        addRange(new int[]{888}, "SG");
        addRange(new int[]{890}, "IN");
        addRange(new int[]{893}, "VN");
        addRange(new int[]{896}, "PK");
        addRange(new int[]{899}, "ID");
        addRange(new int[]{900, 919}, "AT");
        addRange(new int[]{930, 939}, "AU");
        addRange(new int[]{940, 949}, "AZ");
        addRange(new int[]{955}, "MY");
        addRange(new int[]{958}, "MO");
    }

    /**
     * Kind 8 maps each listed name to its best registry entry. Every other kind gets an object
     * from primary and a Context from secondary. It passes the two named components to
     * androidx.activity.k_2.e with 4 and 1, calls k_2.k on the object and returns it.
     */
    @Override
    public final Object b_5() {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 8:
                s0_2 registry = (s0_2) primary;
                List<String> list = (List) secondary;
                registry.getClass();
                HashMap hashMap = new HashMap();
                // For each registry value whose c.a is in the list, it is kept only if its a
                // exceeds the stored one, with a missing entry counting as -1. For example, a
                // values 2, 5 and 3 under one name leave the 5. On a tie the first one seen stays.
                for (p0_2 pack : (Collection<p0_2>) registry.e.values()) {
                    String str = pack.c.a;
                    if (list.contains(str)) {
                        p0_2 existing = (p0_2) hashMap.get(str);
                        if ((existing == null ? -1 : existing.a) < pack.a) {
                            hashMap.put(str, pack);
                        }
                    }
                }
                return hashMap;
            default:
                Object created = ((x6.v_2) primary).b_5();
                Context context = ((v1_2) ((x6.v_2) secondary)).b_5();
                r1_2 component = (r1_2) created;
                androidx.activity.k_2.e(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4);
                int dialogState = PlayCoreDialogWrapperActivity.r;
                androidx.activity.k_2.e(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
                androidx.activity.k_2.k(component);
                return component;
        }
    }

    // Returns the codeword at the row, else the closest one up to four rows away.
    public final w8.d_2 findNearby(int row) {
        w8.d_2[] codewords = (w8.d_2[]) this.secondary;
        // toIndex(row) must lie inside the array or this first read throws
        // ArrayIndexOutOfBoundsException; only the nearby probes are bounds-checked.
        w8.d_2 codeword = codewords[toIndex(row)];
        if (codeword != null) {
            return codeword;
        }
        // Probes below, then above, at growing distance, so below wins ties. If index 5 is empty
        // but 4 and 6 are filled, index 4 is returned. Out-of-range indices are skipped, and after
        // distance 4 the result is null.
        for (int distance = 1; distance < 5; distance++) {
            int below = toIndex(row) - distance;
            if (below >= 0) {
                w8.d_2 nearby = codewords[below];
                if (nearby != null) {
                    return nearby;
                }
            }
            int above = toIndex(row) + distance;
            if (above < codewords.length) {
                w8.d_2 nearby = codewords[above];
                if (nearby != null) {
                    return nearby;
                }
            }
        }
        return null;
    }

    /**
     * Values that are not p_2 pass through unchanged. A p_2 is dispatched by its q string to the
     * group registered under it, or to the fallback in secondary. The call receives the name, the
     * scope and the r list, and its result is returned.
     */
    public final com.google.android.gms.internal.measurement.o_2 resolveExtension(l4.m_2 scope, com.google.android.gms.internal.measurement.o_2 value) {
        a1.b_2.I(scope);
        if (!(value instanceof com.google.android.gms.internal.measurement.p_2)) {
            return value;
        }
        com.google.android.gms.internal.measurement.p_2 call = (com.google.android.gms.internal.measurement.p_2) value;
        String str = call.q;
        ArrayList arrayList = call.r;
        Map functions = (Map) this.primary;
        return (functions.containsKey(str) ? (com.google.android.gms.internal.measurement.u_2) functions.get(str)
                : (com.google.android.gms.internal.measurement.z_2) this.secondary).a(str, scope, arrayList);
    }

    /**
     * Stores each function's q as decimal text, so q=42 sits under "42", matching the string keys
     * resolveExtension looks up.
     */
    public final void registerFunctionGroup(com.google.android.gms.internal.measurement.u_2 group) {
        for (com.google.android.gms.internal.measurement.a0_2 function : (ArrayList<com.google.android.gms.internal.measurement.a0_2>) group.a) {
            String key = Integer.valueOf(function.q).toString();
            ((Map) this.primary).put(key, group);
        }
    }

    /**
     * Null stays null, and a connection that is already a c2.c_2 is returned as is, so repeated
     * calls do not wrap twice. Any other connection is wrapped in a new c2.c_2 with the editor
     * info.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        c2.a_2 helper = (c2.a_2) this.secondary;
        if (inputConnection == null) {
            helper.getClass();
            inputConnection = null;
        } else {
            c2.a_2.a_3 delegate = helper.a;
            delegate.getClass();
            if (!(inputConnection instanceof c2.c_2)) {
                inputConnection = new c2.c_2(delegate.a, inputConnection, editorInfo);
            }
        }
        return inputConnection;
    }

    /**
     * Only when task.m() is true and task.i() is a Bundle containing google.messenger is a new
     * task built from rpc.a(bundle), continued via n with Runnable::run, which runs on the calling
     * thread. In every other case the original task is returned.
     */
    @Override
    public final Object then(m5.i_2 task) {
        r4.c_2 rpc = (r4.c_2) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        rpc.getClass();
        if (task.m()) {
            Bundle result = (Bundle) task.i();
            if (result != null && result.containsKey("google.messenger")) {
                return rpc.a(bundle).n(Runnable::run, com.google.gson.internal.c_2.x);
            }
        }
        return task;
    }

    /**
     * Subtracts the box's h, so with h=3 row 5 maps to index 2; there is no bounds check, so
     * callers must keep row within h to i.
     */
    public final int toIndex(int row) {
        return row - ((w8.c_2) this.primary).h;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                // Prints one line per slot, numbered from 0 rather than from h. A filled slot
                // shows its e and d fields, so 2, 17 and 40 print as "  2:  17| 40". An empty slot
                // shows blanks.
                Formatter formatter = new Formatter();
                String result;
                try {
                    int row = 0;
                    for (w8.d_2 codeword : (w8.d_2[]) this.secondary) {
                        if (codeword == null) {
                            formatter.format("%3d:    |   %n", new Object[]{row});
                        } else {
                            formatter.format("%3d: %3d|%3d%n", new Object[]{row, codeword.e, codeword.d});
                        }
                        row++;
                    }
                    result = formatter.toString();
                } catch (Throwable e) {
                    try {
                        formatter.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                formatter.close();
                return result;
            default:
                return super.toString();
        }
    }

    /**
     * Reads attribute index 14 of the b.c_2.P set, defaulting to true when it is absent. The
     * TypedArray is recycled in finally, even if reading throws, and only afterwards is the value
     * applied.
     */
    public final void loadAttributes(AttributeSet set, int defStyleAttr) {
        TypedArray array = ((EditText) this.primary).getContext().obtainStyledAttributes(set, b.c_2.P, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        setEmojiEnabled(enabled);
    }

    public final void setEmojiEnabled(boolean enabled) {
        c2.g_2 watcher = ((c2.a_2) this.secondary).a.b;
        // Does nothing when the flag already matches. Otherwise a pending callback in s is removed
        // from the shared instance and the flag is stored. When enabling, watcher.q and the shared
        // instance's b() result go to c2.g_2.a.
        if (watcher.t != enabled) {
            if (watcher.s != null) {
                androidx.emoji2.text.f_2 compat = androidx.emoji2.text.f_2.a();
                c2.g_2.a_2 callback = watcher.s;
                compat.getClass();
                androidx.activity.k_2.o(callback, "initCallback cannot be null");
                // The removal happens under the write lock, and the unlock sits in finally so an
                // exception from remove does not leave the lock held.
                compat.a.writeLock().lock();
                try {
                    compat.b.remove(callback);
                } finally {
                    compat.a.writeLock().unlock();
                }
            }
            watcher.t = enabled;
            if (enabled) {
                c2.g_2.a(watcher.q, androidx.emoji2.text.f_2.a().b());
            }
        }
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // NumberKeyListener instances, listeners already wrapped in c2.e_2, and null are returned
        // unchanged; any other listener is wrapped in a new c2.e_2.
        if (!(keyListener instanceof NumberKeyListener)) {
            c2.a_2 helper = (c2.a_2) this.secondary;
            helper.a.getClass();
            if (!(keyListener instanceof c2.e_2)) {
                keyListener = keyListener == null ? null : keyListener instanceof NumberKeyListener ? keyListener : new c2.e_2(keyListener);
            }
        }
        return keyListener;
    }

    /**
     * Undoes createProcessLock in reverse order, lock then channel; an IOException is logged and
     * not rethrown.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the throwable leaves as is.
        // The RuntimeException return type lets callers write throw sneakyThrow(e) to end a path.
        throw (T) thrown;
    }
}
