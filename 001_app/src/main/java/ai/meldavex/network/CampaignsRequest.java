package ai.meldavex.network;

import support.CoroutineLauncher;

import ai.meldavex.campaign.Campaign;
import ai.meldavex.util.Logger;

import app.config2.ListHelper;

import serialization.JsonDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import functions.Function22;

import jvm.Intrinsics2;
import jvm.Reflection;
import jvm.DefaultConstructorMarker;

import core.Unit2;

/**
 * Fetches the campaign list. Each array element is decoded into a Campaign on its own.
 */
public final class CampaignsRequest extends Request {
    private final Function22<List<Campaign>, String, Unit2> callback;

    private final String language;

    private final Logger logger;

    private final int screenDensity;


    public CampaignsRequest(String domain, String protocol, int screenDensity, String language, boolean customDomain, Function22<? super List<Campaign>, ? super String, Unit2> callback, Logger logger) {
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(language, "language");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        // Unless customDomain is set, the host gets an "inapp." prefix.
        super(Request.Method.GET, "/api/campaigns", Request.Type.PROTOCOL, customDomain ? domain : "inapp.".concat(domain), protocol);
        this.screenDensity = screenDensity;
        this.language = language;
        this.callback = (Function22<List<Campaign>, String, Unit2>) (Function22) callback;
        this.logger = logger;
    }

    // Parameters whose bit is set in mask take their default values.
    public CampaignsRequest(String domain, String protocol, int screenDensity, String language, boolean customDomain, Function22 callback, Logger logger, int mask, DefaultConstructorMarker marker) {
        // Mask bit 16 resets customDomain to false. Mask bit 64 sets logger to null.
        this(domain, protocol, screenDensity, language, (mask & 16) != 0 ? false : customDomain, callback, (mask & 64) != 0 ? null : logger);
    }

    @Override
    public String getQueryString() {
        return ListHelper.buildQuery(new StringBuilder().append("?dpi=").append(this.screenDensity).append("&lang="), this.language, "&version=2");
    }



    @Override
    public void notifyResult() {
        String errorDescription = getErrorDescription();
        if (errorDescription != null) {
            // A failed or missing response gives a null list, never an empty one.
            this.callback.invoke(null, errorDescription);
            return;
        }
        Response response = getResponse();
        if (response != null) {
            String string = response.getString();
            if (string != null) {
                String str = string;
                Function22<List<Campaign>, String, Unit2> callback = this.callback;
                try {
                    JSONArray jsonArray = new JSONArray(str);
                    List campaigns = new ArrayList();
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        // A bad element is logged when a logger is present and then skipped. The
                        // remaining campaigns are still delivered.
                        try {
                            JsonDecoder decoder = JsonDecoder.DEFAULT;
                            String item = jsonArray.getString(i);
                            Intrinsics2.checkNotNullExpressionValue(item, "jsonArray.getString(i)");
                            campaigns.add(decoder.decode(CoroutineLauncher.serializer(decoder.typeFactory, Reflection.c(Campaign.class)), item));
                        } catch (Throwable e) {
                            Logger logger = this.logger;
                            if (logger != null) {
                                logger.e("Campaign #" + i + " is invalid", e);
                            }
                        }
                    }
                    callback.invoke(campaigns, null);
                } catch (Exception e) {
                    // Reached when the body does not parse as a JSON array. The callback gets a
                    // null list and the parser's message.
                    callback.invoke(null, "unable to parse server response, " + e.getMessage());
                }
                return;
            }
        }
        // Reached for a successful response that carries no string body.
        this.callback.invoke(null, "can't find campaign list in server response");
    }
}
