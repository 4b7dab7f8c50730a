/*
 * Describes a GET download of the assets for one campaign message. The message is addressed by
 * messageId in the path, and screen density and language go in the query. After the request is
 * sent, notifyResult hands the callback the downloaded file from the response together with any
 * error description.
 */
package ai.meldavex.network;

import app.config2.ListHelper;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Intrinsics2;

import kotlin.Unit;

public final class CampaignAssetsRequest extends Request {
    private final Function2<File, String, Unit> callback;

    private final String language;

    private final String messageId;

    private final int screenDensity;


    public CampaignAssetsRequest(String messageId, String domain, String protocol, int screenDensity, String language, boolean customDomain, Function2<? super File, ? super String, Unit> callback) {
        // Type.DOWNLOAD marks the response as a file rather than a body string. The host gets a
        // fixed prefix unless customDomain is true.
        super(Request.Method.GET, "/api/campaign/".concat(messageId), Request.Type.DOWNLOAD, customDomain ? domain : "inapp.".concat(domain), protocol);
        Intrinsics2.checkNotNullParameter(messageId, "messageId");
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(language, "language");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        this.messageId = messageId;
        this.screenDensity = screenDensity;
        this.language = language;
        this.callback = (Function2<File, String, Unit>) callback;
    }

    // Parameters whose bit is set in mask take their default values.
    public CampaignAssetsRequest(String messageId, String domain, String protocol, int screenDensity, String language, boolean customDomain, Function2 callback, int mask, DefaultConstructorMarker marker) {
        // Only bit 32, the customDomain parameter, has a default, which is false.
        this(messageId, domain, protocol, screenDensity, language, (mask & 32) != 0 ? false : customDomain, callback);
    }

    public final String getMessageId() {
        return this.messageId;
    }

    @Override
    public String getQueryString() {
        // The query is assembled from the density value, the language and a fixed version
        // parameter; getUrl appends it after the path.
        return ListHelper.buildQuery(new StringBuilder().append("?dpi=").append(this.screenDensity).append("&lang="), this.language, "&version=2");
    }



    @Override
    public void notifyResult() {
        Function2<File, String, Unit> callback = this.callback;
        Response response = getResponse();
        // The file and the error are passed independently. A non-2xx response that still carries a
        // file yields both, and a missing response yields null with "no server response".
        callback.invoke(response != null ? response.getFile() : null, getErrorDescription());
    }
}
