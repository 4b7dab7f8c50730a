/*
 * Posts to the configuration endpoint and hands the callback the response body, parsed as a
 * JSONObject, along with any error description. Unlike several other requests here, the domain is
 * used exactly as given, with no host prefix.
 */
package ai.meldavex.network;

import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics2;

import kotlin.Unit;

public final class ConfigurationRequest extends Request {
    private final Function2<JSONObject, String, Unit> callback;

    public ConfigurationRequest(String domain, String protocol, Function2<? super JSONObject, ? super String, Unit> callback) {
        super(Request.Method.POST, "/api/configuration", Request.Type.PROTOCOL, domain, protocol);
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        this.callback = (Function2<JSONObject, String, Unit>) callback;
    }


    @Override
    public void notifyResult() {
        String str;
        JSONObject object;
        try {
            Function2<JSONObject, String, Unit> callback = this.callback;
            Response response = getResponse();
            // The body is parsed whenever it exists, even for a non-2xx code, so the callback can
            // get both an object and an error.
            if(response!=null && (str = response.getString())!=null){
                object = new JSONObject(str);
            } else {
                object = null;
            }
            callback.invoke(object, getErrorDescription());
        } catch (Throwable th) {
            // Invalid JSON in the body makes the JSONObject constructor throw. That exception
            // leaves notifyResult unwrapped, and the callback is not invoked.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
