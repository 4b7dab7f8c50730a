/*
 * Reuses the EventRequest batching, byte limit and callback, changing only the endpoint the events
 * are posted to. getUrl calls getPath, so overriding it here redirects the request even though the
 * superclass constructor passes its own path.
 */
package ai.meldavex.network;

import ai.meldavex.event.Event;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

public final class CampaignEventRequest extends EventRequest {
    private final String path;

    public CampaignEventRequest(String domain, String protocol, boolean customDomain, int maxSize, Function2<? super List<Event>, ? super String, Unit> callback) {
        super(domain, protocol, customDomain, maxSize, callback);
        this.path = "/api/campaignEvents";
    }

    // Parameters whose bit is set in mask take their default values.
    public CampaignEventRequest(String domain, String protocol, boolean customDomain, int maxSize, Function2 callback, int mask, DefaultConstructorMarker marker) {
        // Bit 4 defaults customDomain to false and bit 8 defaults maxSize to
        // RequestManager.MAX_BATCH_SIZE.
        this(domain, protocol, (mask & 4) != 0 ? false : customDomain, (mask & 8) != 0 ? RequestManager.MAX_BATCH_SIZE : maxSize, callback);
    }


    @Override
    public String getPath() {
        return this.path;
    }
}
