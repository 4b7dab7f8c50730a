/*
 * Callback for a script result. Unless the result is the text null, it launches a
 * StickyFilterInjection coroutine for the helper, with the result string, in the activity's
 * lifecycle scope.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import app.injection.ScriptCallback;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StickyFilterResultHandler extends Lambda implements Function2 {

    public final StickyFilterHelper filter;

    public StickyFilterResultHandler(StickyFilterHelper stickyFilterHelper) {
        super(2);
        filter = stickyFilterHelper;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String res = (String) p0;
        ScriptCallback scriptCallback = (ScriptCallback) p1;
        // Both parameters must be non-null. The callback argument is checked but otherwise unused.
        Intrinsics.checkNotNullParameter(res, "result");
        Intrinsics.checkNotNullParameter(scriptCallback, "<anonymous parameter 1>");
        // Compares against the four-letter string "null"; a null reference was already ruled out
        // above.
        if (!Intrinsics.areEqual(res, "null")) {
            StickyFilterHelper stickyFilterHelper = filter;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(stickyFilterHelper.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StickyFilterInjection(stickyFilterHelper, res, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
