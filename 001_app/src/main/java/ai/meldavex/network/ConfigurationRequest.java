package ai.meldavex.network;

import org.json.JSONObject;

import functions.Function22;

import jvm.Intrinsics2;

import core.Unit2;

/**
 * POST to /api/configuration on the domain exactly as given, with no host prefix and no body of
 * its own.
 */
public final class ConfigurationRequest extends Request {
    private final Function22<JSONObject, String, Unit2> callback;

    public ConfigurationRequest(String domain, String protocol, Function22<? super JSONObject, ? super String, Unit2> callback) {
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        super(Request.Method.POST, "/api/configuration", Request.Type.PROTOCOL, domain, protocol);
        this.callback = (Function22<JSONObject, String, Unit2>) callback;
    }


    @Override
    public void notifyResult() {
        String str;
        JSONObject object;
        try {
            Function22<JSONObject, String, Unit2> callback = this.callback;
            Response response = getResponse();
            // A response without a string body yields a null object. A 2xx response with no body
            // therefore reaches the callback as (null, null).
            if(response!=null && (str = response.getString())!=null){
                object = new JSONObject(str);
            } else {
                object = null;
            }
            callback.invoke(object, getErrorDescription());
        } catch (Throwable th) {
            // A body that is not a JSON object throws out of notifyResult instead of reaching the
            // callback.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
