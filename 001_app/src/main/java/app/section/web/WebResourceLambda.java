/*
 * Function1 with two behaviors selected by kind. Kind 0 is run over SectionListeners with a
 * WebResourceResponse as target and only passes both to Intrinsics2.checkParameter. Any other kind
 * takes a WebResourceRequest and an InternalBrowser target, hands contact-scheme URLs to openUrl
 * and intent URLs to openIntentUrl, and logs each decision at debug level.
 */
package app.section.web;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.section.listeners.SectionListener;
import app.webview.util.UtilsKt;

import kotlin.Unit;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import kotlin.jvm.functions.Function1;

import logging.Logger2;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

import text.StringUtils;

public final class WebResourceLambda extends Lambda implements Function1 {

    public final int kind;
    /**
     * Its type follows kind: a WebResourceResponse for 0, an InternalBrowser otherwise; a mismatch
     * throws ClassCastException on invoke.
     */
    public final Object target;

    public WebResourceLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                SectionListener it = (SectionListener) obj;
                Intrinsics2.checkParameter(it, "it");
                WebResourceResponse errorResponse = (WebResourceResponse) target;
                Intrinsics2.checkParameter(errorResponse, "errorResponse");
                return Unit.INSTANCE;
            }
            default: {
                // This branch returns a Boolean rather than Unit. True means a contact or intent
                // URL was handed off; false lets loading continue.
                WebResourceRequest request = (WebResourceRequest) obj;
                Intrinsics2.checkParameter(request, "request");
                // Every request is logged before any check, including those that end up not
                // handled.
                String logMsg = Intrinsics2.stringPlus(request.getUrl(), "shouldOverride ");
                Logger2.INSTANCE.debug(logMsg);

                boolean handled;
                String str = request.getUrl().toString();
                Intrinsics2.checkExpression(str, "request.url.toString()");

                // The contact scheme is tested before the intent prefix, so a URL matching both
                // goes to openUrl.
                handled = UtilsKt.isContactScheme(str);

                if (handled) {
                    String lMsg2 = Intrinsics2.stringPlus(request.getUrl(), "shouldOverride openInExternalApp ");
                    Logger2.INSTANCE.debug(lMsg2);

                    InternalBrowser tarInternalBrowser = (InternalBrowser) target;
                    Context ctx = tarInternalBrowser.getContext();
                    Intrinsics2.checkExpression(ctx, "context");

                    String str2 = request.getUrl().toString();
                    Intrinsics2.checkExpression(str2, "request.url.toString()");

                    UtilsKt.openUrl(ctx, str2);
                } else {
                    str = request.getUrl().toString();
                    Intrinsics2.checkExpression(str, "request.url.toString()");

                    // handled is reassigned here, so for a non-contact URL the result is the
                    // intent test alone; anything else returns false.
                    handled = StringUtils.startsWith(str, "intent", false);
                    if (handled) {
                        InternalBrowser webSection = (InternalBrowser) target;
                        Context ctx = webSection.getContext();
                        CustomizableWebView webView = webSection.webView;
                        // The browser's webView must already be set; a null one ends in
                        // throwUninitialized instead of opening the intent.
                        if (webView != null) {
                            String str2 = request.getUrl().toString();
                            Intrinsics2.checkExpression(str2, "request.url.toString()");
                            UtilsKt.openIntentUrl(ctx, webView, str2);
                        } else {
                            Intrinsics2.throwUninitialized("webView");
                            throw null;
                        }
                    }
                }
                return handled;
            }
        }
    }
}
