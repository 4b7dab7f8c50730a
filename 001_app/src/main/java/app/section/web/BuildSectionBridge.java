/*
 * JavaScript interface that the page calls once its DOM has loaded; the report is passed to each
 * listener held by the owning WebPageController.
 */
package app.section.web;

import android.webkit.JavascriptInterface;

import app.section.listeners.SectionListener;
import app.webview.util.UtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import jsbridge.JsBridge;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class BuildSectionBridge implements JsBridge {

    public final WebPageController controller;

    public BuildSectionBridge(WebPageController webPageController) {
        controller = webPageController;
    }

    @Override
    public final String getName() {
        // The page reaches this object as window.bryj_build_section, the name called by the
        // DOMContentLoaded script that WebPageController injects, so the two must change together.
        return "bryj_build_section";
    }

    @JavascriptInterface
    public final void reportDOMContentLoaded(String url) {
        Intrinsics2.checkParameter(url, "url");

        ReportDomLambda l2 = new ReportDomLambda(url);
        UtilsKt.forEachItem(controller.listeners, l2);
    }

    public static final class ReportDomLambda extends Lambda implements Function1 {

        public final String url;

        public ReportDomLambda(String url) {
            super(1);
            this.url = url;
        }

        @Override
        public final Object invoke(Object obj) {
            SectionListener it = (SectionListener) obj;

            Intrinsics2.checkParameter(it, "it");
            Intrinsics2.checkParameter(url, "url");
            return Unit.INSTANCE;
        }
    }
}
