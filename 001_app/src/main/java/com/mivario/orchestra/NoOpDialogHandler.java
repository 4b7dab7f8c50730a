/*
 * Provides a shared two-argument dialog callback that ignores the click: it takes a
 * DialogInterface and a button index and only null-checks the dialog.
 */
package com.mivario.orchestra;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogHandler extends Lambda implements Function2 {
    public static final NoOpDialogHandler INSTANCE;

    static {
        INSTANCE = new NoOpDialogHandler();
    }

    public NoOpDialogHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        // The index arrives boxed and is read through Number, so any Number subtype works; a null
        // index throws here.
        this.invoke(((DialogInterface)dialog), ((int)(((Number)which).intValue())));
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface, int which) {
        Intrinsics2.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
    }
}
