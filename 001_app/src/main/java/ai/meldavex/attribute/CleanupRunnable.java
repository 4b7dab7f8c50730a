/*
 * Runs one of several deferred jobs chosen by tag on the object passed as target. Tags 0 to 4 call
 * a static cleanup, shutdown or close method on an SDK class, tag 5 calls b on a back-press
 * dispatcher, and tag 6 loads an emoji font and builds a metadata repository from it. Any other
 * tag runs target as a BackgroundTask with execute(false). Each case casts target to its own type,
 * so a tag paired with the wrong kind of target throws ClassCastException.
 */
package ai.meldavex.attribute;

import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.event.EventManager;
import ai.meldavex.inapp.InAppDisplayer;
import ai.meldavex.util.NetworkStateMonitor;

import android.content.Context;
import android.graphics.Typeface;

import androidx.activity.OnBackPressedDispatcher;
import androidx.emoji2.text.l_2;
import androidx.emoji2.text.n_2;

import fontrequest.FontResult;

import fontsupport.FontFiles;
import fontsupport.TypefaceFactory;

import java.nio.MappedByteBuffer;

import tasks.BackgroundTask;

import tracing.Tracing;

public final class CleanupRunnable implements Runnable {
    public final int tag;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                AttributeManager.runCleanup((AttributeManager) this.target);
                return;
            case 1:
                DeviceInfoManager.runShutdown((DeviceInfoManager) this.target);
                return;
            case 2:
                EventManager.runCleanup((EventManager) this.target);
                return;
            case 3:
                InAppDisplayer.runClose((InAppDisplayer) this.target);
                return;
            case 4:
                NetworkStateMonitor.runCleanup((NetworkStateMonitor) this.target);
                return;
            case 5:
                ((OnBackPressedDispatcher) this.target).b();
                return;
            case 6:
                l_2.b_2 loader = (l_2.b_2) this.target;
                synchronized (loader.d) {
                    // When no callback is registered in h, there is nothing to report to, so the
                    // whole load is skipped.
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult result = loader.d();
                    int code = result.resultCode;
                    if (code == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Only result code 0 goes on to build the font; code 2 and every other value
                    // fall through to the throw below, so code 1, for example, gives the message
                    // "fetchFonts result is not OK. (1)".
                    if (code == 0) {
                        n_2 repo;
                        try {
                            int level = Tracing.level;
                            Tracing.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            l_2.a_2 fontProviderHelper = loader.c;
                            Context context = loader.a;
                            fontProviderHelper.getClass();
                            Typeface typeface = TypefaceFactory.delegate.createTypeface(context, new FontResult[]{result}, 0);
                            MappedByteBuffer buffer = FontFiles.mapFile(loader.a, result.source);
                            // A null buffer or typeface throws, and the catch below then reports
                            // it as a failure instead of building a repository.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Tracing.Section.begin("EmojiCompat.MetadataRepo.create");
                                repo = new n_2(typeface, androidx.emoji2.text.m_2.a(buffer));
                            } finally {
                                int innerLevel = Tracing.level;
                                Tracing.Section.end();
                            }
                        } finally {
                            int outerLevel = Tracing.level;
                            Tracing.Section.end();
                        }
                        // The callback is read and called under the same lock d as the earlier
                        // check. loader.b runs after success here and after failure in the catch,
                        // so it is reached on both paths once h was non-null.
                        synchronized (loader.d) {
                            androidx.emoji2.text.f_2.h_2 callback = loader.h;
                            if (callback != null) {
                                callback.b(repo);
                            }
                        }
                        loader.b();
                        return;
                    }
                    throw new RuntimeException("fetchFonts result is not OK. (" + code + ")");
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h_2 failureCallback = loader.h;
                        if (failureCallback != null) {
                            failureCallback.a(error);
                        }
                    }
                    loader.b();
                }
                return;
            default:
                BackgroundTask task = (BackgroundTask) this.target;
                Object lock = BackgroundTask.LOCK;
                task.execute(false);
                return;
        }
    }

    public CleanupRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }
}
