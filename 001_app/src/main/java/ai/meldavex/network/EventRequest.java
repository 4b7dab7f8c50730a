/*
 * Batches Event objects into one POST body under an "events" array, keeping their combined
 * serialized size within maxSize. Callers fill it through add() until it refuses an event, then
 * send it, and notifyResult returns the batched events or an error. The class is not final, so a
 * subclass can keep the batching and change only the endpoint by overriding getPath. The running
 * byte total is the size field kept in the base Request.
 */
package ai.meldavex.network;

import ai.meldavex.event.Event;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Intrinsics2;

import kotlin.text.Charsets;

import kotlin.Unit;

public class EventRequest extends Request {
    private final Function2<List<Event>, String, Unit> callback;

    private final List<Event> events;

    /**
     * Limit on the summed UTF-8 byte lengths of each event's JSON; the brackets and commas of the
     * final array are not counted.
     */
    private final int maxSize;


    public EventRequest(String domain, String protocol, boolean customDomain, int maxSize, Function2<? super List<Event>, ? super String, Unit> callback) {
        // The path passed here is used only while getPath is not overridden. The host gets a fixed
        // prefix unless customDomain is true.
        super(Request.Method.POST, "/api/events", Request.Type.PROTOCOL, customDomain ? domain : "valet-data.".concat(domain), protocol);
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        this.maxSize = maxSize;
        this.callback = (Function2<List<Event>, String, Unit>) callback;
        this.events = new ArrayList();
    }

    // Parameters whose bit is set in mask take their default values.
    public EventRequest(String domain, String protocol, boolean customDomain, int maxSize, Function2 callback, int mask, DefaultConstructorMarker marker) {
        // Bit 4 defaults customDomain to false and bit 8 defaults maxSize to
        // RequestManager.MAX_BATCH_SIZE.
        this(domain, protocol, (mask & 4) != 0 ? false : customDomain, (mask & 8) != 0 ? RequestManager.MAX_BATCH_SIZE : maxSize, callback);
    }

    public final boolean add(Event event) {
        Intrinsics2.checkNotNullParameter(event, "event");
        String json = event.toJSON().toString();
        Intrinsics2.checkNotNullExpressionValue(json, "event.toJSON().toString()");

        // Size is measured in UTF-8 bytes, not characters, so non-ASCII text counts for more than
        // its length; "é" takes two bytes.
        byte[] bytes = json.getBytes(Charsets.UTF_8);
        Intrinsics2.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        // A rejected event leaves both size and the list unchanged. For example, size 95, maxSize
        // 100 and a 6-byte event give 101 > 100, so false is returned; a 5-byte event would fit
        // exactly.
        if (getSize() + length > this.maxSize) {
            return false;
        }
        setSize(getSize() + length);
        this.events.add(event);
        return true;
    }

    @Override // ai.meldavex.network.Request
    public JSONObject getBody() {
        try {
            JSONObject body = new JSONObject();
            JSONArray array = new JSONArray();
            Iterator<Event> it = this.events.iterator();
            while (it.hasNext()) {
                JSONObject item = it.next().toJSON();
                array.put(item);
            }
            body.put("events", array);
            return body;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public boolean isValid() {
        // An empty batch is reported as invalid.
        return !this.events.isEmpty();
    }


    @Override
    public void notifyResult() {
        String errorDescription = getErrorDescription();
        if (errorDescription != null) {
            // On any error, including no response, the callback gets EmptyList.INSTANCE instead of
            // the batched events.
            this.callback.invoke(EmptyList.INSTANCE, errorDescription);
        } else {
            // The callback gets the live list that add() filled, not a copy.
            this.callback.invoke(this.events, null);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
