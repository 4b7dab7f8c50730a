package app.section.web;

import app.section.listeners.SectionListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

import app.webview.error.LoadError;

/**
 * Kind 0 reads the target as a LoadError and forwards it to onError. Any other kind reads the
 * target as a String and passes it to onUrlLoading.
 */
public final class ScriptLambda extends Lambda implements Function1 {

    public final int kind;
    public final Object target;

    public ScriptLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind except 0 takes the String branch, so a target of the wrong type fails at the
        // cast.
        switch (kind) {
            case 0: {
                SectionListener l1 = (SectionListener) obj;
                Intrinsics2.checkParameter(l1, "it");
                LoadError error = (LoadError) target;
                l1.onError(error);
                return Unit.INSTANCE;
            }
            default: {
                SectionListener l2 = (SectionListener) obj;
                Intrinsics2.checkParameter(l2, "it");
                String name = (String) target;
                l2.onUrlLoading(name);
                return Unit.INSTANCE;
            }
        }
    }
}
