/*
 * Registers a device by POSTing its name plus an optional model and token, then passes the HTTP
 * status code and any error description to the callback. The domain is used exactly as given, with
 * no host prefix. Only name is required; model and token go into the body only when they are
 * non-null.
 */
package ai.meldavex.network;

import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Intrinsics2;

import kotlin.Unit;

public final class QaDeviceRegistrationRequest extends Request {
    private final Function2<Integer, String, Unit> callback;

    private final String model;

    private final String name;

    private final String token;


    public QaDeviceRegistrationRequest(String domain, String protocol, String name, String model, String token, Function2<? super Integer, ? super String, Unit> callback) {
        super(Request.Method.POST, "/api/registerQaDevice", Request.Type.PROTOCOL, domain, protocol);
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(name, "name");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        this.name = name;
        this.model = model;
        this.token = token;
        this.callback = (Function2<Integer, String, Unit>) callback;
    }

    // Parameters whose bit is set in mask take their default values.
    public QaDeviceRegistrationRequest(String domain, String protocol, String name, String model, String token, Function2 callback, int mask, DefaultConstructorMarker marker) {
        // Bit 8 defaults model to null and bit 16 defaults token to null; for example, mask 24
        // sends only the name.
        this(domain, protocol, name, (mask & 8) != 0 ? null : model, (mask & 16) != 0 ? null : token, callback);
    }

    @Override
    public JSONObject getBody() {
        try {
            JSONObject body = new JSONObject();
            body.put("name", this.name);
            String model = this.model;
            // A null model or token leaves the key out of the body rather than sending JSON null.
            if (model != null) {
                body.put("model", model);
            }
            String token = this.token;
            if (token != null) {
                body.put("token", token);
            }
            return body;
        } catch (Throwable th) {
            // A JSONException from put leaves here without being wrapped.
            throw rethrowUnchecked(th);
        }
    }



    @Override
    public void notifyResult() {
        Function2<Integer, String, Unit> callback = this.callback;
        Response response = getResponse();
        // The code is null only when there is no response, in which case the error is "no server
        // response". A 2xx gives the code with a null error, and other codes come with their
        // mapped description, e.g. 404 with "not found".
        callback.invoke(response != null ? Integer.valueOf(response.getCode()) : null, getErrorDescription());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
