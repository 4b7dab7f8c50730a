/*
 * Injects the scripts that match a page URL and phase into a web view. Injections without their
 * own result handler are each wrapped in a try/catch that logs their bucket index, then merged
 * into one script. Injections with a handler are injected one by one, before the merged script.
 * Nothing runs if the experimental flag is off or webView is unset.
 */
package app.main;

import app.injection.Injection;
import app.injection.InjectionBucket;
import app.injection.ScriptCallback;
import com.mivario.mobile.framework.experimental.ExperimentalFlags;
import com.mivario.mobile.framework.js.injections.JsInjectionKt;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import delegate.DelegateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScriptInjector {
    public ValueInitializer webView;
    public final InjectionBucket injections;

    /** Runs the combined default-handler scripts as a single injection. */
    public static final class TryCatchInjection implements Injection {
        public final Ref.ObjectRef<String> ref;

        public TryCatchInjection(Ref.ObjectRef<String> objectRef) {
            this.ref = objectRef;
        }

        @Override
        public String getScript() {
            return this.ref.element;
        }

        @Override
        public Function2<String, ScriptCallback, Unit> getResultHandler() {
            return JsInjectionKt.getEmptyResultHandler();
        }

        @Override
        public boolean matches(String url, Injection.InjectionPhase injectionPhase) {
            // Accepts every URL and phase, because this injection is only built from scripts that
            // already matched.
            Intrinsics.checkNotNullParameter(url, "url");
            return true;
        }
    }

    public ScriptInjector(InjectionBucket injectionBucket) {
        Intrinsics.checkNotNullParameter(injectionBucket, "injections");
        this.injections = injectionBucket;
    }

    public final void injectScripts(String url, Injection.InjectionPhase injectionPhase) {
        if (!ExperimentalFlags.Companion.get().getInjectionsAreEnabled()) {
            return;
        }
        // Each wrapped script goes in front of the text built so far, so the merged order is the
        // reverse of the match order. Example: A at index 0 then B at index 2 give try{B}...'Error
        // in script 2'... followed by try{A}...'Error in script 0'....
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        ArrayList arrayList = new ArrayList();
        for (Injection injection : this.injections.getMatching(url, injectionPhase)) {
            if (Intrinsics.areEqual(injection.getResultHandler(), JsInjectionKt.getEmptyResultHandler())) {
                String previous = (String) objectRef.element;
                // The index comes from getAll(), not from the matching list, so it names the
                // injection's place in the whole bucket.
                objectRef.element = Intrinsics.stringPlus(StringHelper.buildTryCatchScript("try{", injection.getScript(), "}catch(e){ console.log('Error in script ", this.injections.getAll().indexOf(injection),
                        "'); console.log(e); }"), previous);
            } else {
                arrayList.add(injection);
            }
        }
        // The merged script is added only when it is non-empty, and always after the
        // handler-bearing injections.
        if (((CharSequence) objectRef.element).length() > 0) {
            arrayList.add(new TryCatchInjection(objectRef));
        }
        ValueInitializer valueInitializer = this.webView;
        // When webView is null, everything collected above is dropped.
        if (valueInitializer != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Injection injection2 = (Injection) it.next();
                ((CustomizableWebView.InjectionBridge) ((DelegateHolder) valueInitializer.value).bridge).injectScript(injection2.getScript(), injection2.getResultHandler());
            }
        }
    }
}
