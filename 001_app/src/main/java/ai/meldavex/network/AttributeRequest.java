/*
 * Batches Attribute objects into one POST body under an "attributes" array while keeping them
 * within a byte budget. Callers add items with add() until it returns false, then send the request
 * through Request.send, and notifyResult reports either the batched list or an error. The running
 * byte total lives in the size field of the base Request, which add() both reads and updates.
 * isValid keeps an empty batch from being reported as valid.
 */
package ai.meldavex.network;

import ai.meldavex.attribute.Attribute;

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

public final class AttributeRequest extends Request {
    private final Function2<List<Attribute>, String, Unit> callback;

    private final List<Attribute> attributes;

    /**
     * Upper bound, in UTF-8 bytes, on the sum of the serialized attributes; the brackets and
     * commas of the final array are not counted.
     */
    private final int maxSize;


    public AttributeRequest(String domain, String protocol, boolean customDomain, int maxSize, Function2<? super List<Attribute>, ? super String, Unit> callback) {
        // Unless customDomain is true, a fixed host label is prepended to domain, so the host
        // differs from the one passed in.
        super(Request.Method.POST, "/api/attributes", Request.Type.PROTOCOL, customDomain ? domain : "valet-data.".concat(domain), protocol);
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        this.maxSize = maxSize;
        this.callback = (Function2<List<Attribute>, String, Unit>) callback;
        this.attributes = new ArrayList();
    }

    // Parameters whose bit is set in mask take their default values.
    public AttributeRequest(String domain, String protocol, boolean customDomain, int maxSize, Function2 callback, int mask, DefaultConstructorMarker marker) {
        // Bit 4 is customDomain and bit 8 is maxSize; for example, mask 12 yields customDomain
        // false and maxSize RequestManager.MAX_BATCH_SIZE.
        this(domain, protocol, (mask & 4) != 0 ? false : customDomain, (mask & 8) != 0 ? RequestManager.MAX_BATCH_SIZE : maxSize, callback);
    }

    public final boolean add(Attribute attribute) {
        Intrinsics2.checkNotNullParameter(attribute, "attribute");
        String json = attribute.toJSON().toString();
        Intrinsics2.checkNotNullExpressionValue(json, "attribute.toJSON().toString()");

        byte[] bytes = json.getBytes(Charsets.UTF_8);
        Intrinsics2.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        // An item that would push the total past maxSize is rejected and nothing changes. For
        // example, size 90, maxSize 100 and a 15-byte item give 105 > 100, so false is returned.
        // An item that exactly fills the remaining budget is still accepted.
        if (getSize() + length > this.maxSize) {
            return false;
        }
        setSize(getSize() + length);
        this.attributes.add(attribute);
        return true;
    }

    @Override // ai.meldavex.network.Request
    public JSONObject getBody() {
        try {
            JSONObject body = new JSONObject();
            JSONArray array = new JSONArray();
            Iterator<Attribute> it = this.attributes.iterator();
            while (it.hasNext()) {
                JSONObject item = it.next().toJSON();
                array.put(item);
            }
            body.put("attributes", array);
            return body;
        } catch (Throwable th) {
            // JSONObject.put can throw the checked JSONException, which propagates from here
            // without being wrapped.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public boolean isValid() {
        return !this.attributes.isEmpty();
    }


    @Override
    public void notifyResult() {
        String errorDescription = getErrorDescription();
        if (errorDescription != null) {
            // On any error, including no response at all, the callback gets EmptyList.INSTANCE
            // instead of the collected attributes.
            this.callback.invoke(EmptyList.INSTANCE, errorDescription);
        } else {
            // On success, meaning a 2xx code, the callback receives the same list that add()
            // filled.
            this.callback.invoke(this.attributes, null);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
