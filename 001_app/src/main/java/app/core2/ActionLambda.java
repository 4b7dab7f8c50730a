/*
 * Delivers a stored value to one listener per call, choosing the branch by kind: kind 0 hands a
 * Config to onConfigReady, every other kind hands a String to onPageFinished, and each call
 * returns Unit.INSTANCE.
 */
package app.core2;

import app.config2.Config;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;
import app.section.listeners.SectionListener;

public final class ActionLambda extends Lambda implements Function1 {

    public final int kind;
    public final Object value;

    @Override
    public final Object invoke(Object obj) {
        // The cast of value follows kind, so a kind 0 instance built with a String fails at the
        // Config cast.
        switch (this.kind) {
            case 0:
                ConfigReadyListener listener = (ConfigReadyListener) obj;
                Intrinsics2.checkParameter(listener, "it");
                listener.onConfigReady((Config) this.value);
                return Unit.INSTANCE;
            default:
                SectionListener listener2 = (SectionListener) obj;
                Intrinsics2.checkParameter(listener2, "it");
                listener2.onPageFinished((String) this.value);
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(int kind, Object value) {
        super(1);
        this.kind = kind;
        this.value = value;
    }
}
