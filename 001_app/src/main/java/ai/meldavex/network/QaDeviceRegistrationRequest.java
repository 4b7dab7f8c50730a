package ai.meldavex.network;

import org.json.JSONObject;

import functions.Function22;

import jvm.DefaultConstructorMarker;
import jvm.Intrinsics2;

import core.Unit2;

/**
 * Registers a QA device on the domain as given. The callback receives the raw status code.
 */
public final class QaDeviceRegistrationRequest extends Request {
    private final Function22<Integer, String, Unit2> callback;

    private final String model;

    private final String name;

    private final String token;


    public QaDeviceRegistrationRequest(String domain, String protocol, String name, String model, String token, Function22<? super Integer, ? super String, Unit2> callback) {
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(name, "name");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        super(Request.Method.POST, "/api/registerQaDevice", Request.Type.PROTOCOL, domain, protocol);
        this.name = name;
        this.model = model;
        this.token = token;
        this.callback = (Function22<Integer, String, Unit2>) callback;
    }

    // Parameters whose bit is set in mask take their default values.
    public QaDeviceRegistrationRequest(String domain, String protocol, String name, String model, String token, Function22 callback, int mask, DefaultConstructorMarker marker) {
        // Mask bit 8 sets model to null. Mask bit 16 sets token to null.
        this(domain, protocol, name, (mask & 8) != 0 ? null : model, (mask & 16) != 0 ? null : token, callback);
    }

    @Override
    public JSONObject getBody() {
        try {
            JSONObject body = new JSONObject();
            body.put("name", this.name);
            String model = this.model;
            // name is always sent. model and token are left out when null.
            if (model != null) {
                body.put("model", model);
            }
            String token = this.token;
            if (token != null) {
                body.put("token", token);
            }
            return body;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }



    @Override
    public void notifyResult() {
        Function22<Integer, String, Unit2> callback = this.callback;
        Response response = getResponse();
        // The code is null only when no response arrived. Non-2xx codes are passed on too,
        // together with their error description.
        callback.invoke(response != null ? Integer.valueOf(response.getCode()) : null, getErrorDescription());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
