/*
 * Fetches the campaign list with a GET request and turns the response body into Campaign objects
 * for the callback. The body must be a JSON array. Each element is read as a string and decoded
 * separately with kotlinx.serialization, so one malformed campaign is logged and skipped instead
 * of failing the whole list. The callback receives either a list with a null error, or a null list
 * with an error text.
 */
package ai.meldavex.network;

import kotlinx.serialization.SerializersKt;

import ai.meldavex.campaign.Campaign;
import ai.meldavex.util.Logger;

import app.config2.ListHelper;

import kotlinx.serialization.json.Json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

public final class CampaignsRequest extends Request {
    private final Function2<List<Campaign>, String, Unit> callback;

    private final String language;

    /**
     * Optional; when it is null, decoding failures of single campaigns are dropped without a
     * trace.
     */
    private final Logger logger;

    private final int screenDensity;


    public CampaignsRequest(String domain, String protocol, int screenDensity, String language, boolean customDomain, Function2<? super List<Campaign>, ? super String, Unit> callback, Logger logger) {
        super(Request.Method.GET, "/api/campaigns", Request.Type.PROTOCOL, customDomain ? domain : "inapp.".concat(domain), protocol);
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(language, "language");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        this.screenDensity = screenDensity;
        this.language = language;
        this.callback = (Function2<List<Campaign>, String, Unit>) callback;
        this.logger = logger;
    }

    // Parameters whose bit is set in mask take their default values.
    public CampaignsRequest(String domain, String protocol, int screenDensity, String language, boolean customDomain, Function2 callback, Logger logger, int mask, DefaultConstructorMarker marker) {
        // Bit 16 defaults customDomain to false and bit 64 defaults logger to null.
        this(domain, protocol, screenDensity, language, (mask & 16) != 0 ? false : customDomain, callback, (mask & 64) != 0 ? null : logger);
    }

    @Override
    public String getQueryString() {
        return ListHelper.buildQuery(new StringBuilder().append("?dpi=").append(this.screenDensity).append("&lang="), this.language, "&version=2");
    }



    @Override
    public void notifyResult() {
        String errorDescription = getErrorDescription();
        // A non-2xx code or a missing response ends here with no list.
        if (errorDescription != null) {
            this.callback.invoke(null, errorDescription);
            return;
        }
        Response response = getResponse();
        if (response != null) {
            String string = response.getString();
            if (string != null) {
                Function2<List<Campaign>, String, Unit> callback = this.callback;
                try {
                    // If the body is not a JSON array, the JSONException is caught below and
                    // reported as a parse error with its message.
                    JSONArray jsonArray = new JSONArray(string);
                    List campaigns = new ArrayList();
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        try {
                            Json decoder = Json.Default;
                            String item = jsonArray.getString(i);
                            Intrinsics2.checkNotNullExpressionValue(item, "jsonArray.getString(i)");
                            // The serializer for the Campaign type is looked up from the decoder's
                            // module and applied to the element text.
                            campaigns.add(decoder.decodeFromString(SerializersKt.serializer(decoder.getSerializersModule(), Reflection.typeOf(Campaign.class)), item));
                        } catch (Throwable e) {
                            Logger logger = this.logger;
                            if (logger != null) {
                                logger.e("Campaign #" + i + " is invalid", e);
                            }
                        }
                    }
                    // The list may be empty, either because the array was empty or because every
                    // element failed to decode; that still counts as success.
                    callback.invoke(campaigns, null);
                } catch (Exception e) {
                    callback.invoke(null, "unable to parse server response, " + e.getMessage());
                }
                return;
            }
        }
        // Reached when a 2xx response carries no body string.
        this.callback.invoke(null, "can't find campaign list in server response");
    }
}
