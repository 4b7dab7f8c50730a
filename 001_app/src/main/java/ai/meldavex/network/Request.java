/*
 * Base for the request types here: it holds method, path, type, host and protocol, builds the URL,
 * and keeps the Response that subclasses read in notifyResult. The expected order is send(), which
 * stores the sender's result, then notifyResult(). Before send, getResponse is null and
 * getErrorDescription reports no server response. Subclasses adjust the body, query, path and
 * validity by overriding getBody, getQueryString, getPath and isValid. getRequestAllowedFrom turns
 * certain error codes into a future Date.
 */
package ai.meldavex.network;

import app.main.CountryCodes;

import kotlin.ranges.RangesKt;

import java.net.URL;
import java.util.Date;

import org.json.JSONObject;

import runtime.Intrinsics2;

public abstract class Request {

    private final String domain;
    private final Method method;
    private final String path;

    private final String protocol;

    /**
     * Request itself never changes this value; the batching subclasses add each item's byte length
     * to it through getSize and setSize.
     */
    private int size;

    private final Type type;

    private Response response;


    public enum Type {
        PROTOCOL,
        DOWNLOAD
    }

    public enum Method {
        POST,
        GET
    }

    public final Method getMethod() {
        return this.method;
    }

    public final Type getType() {
        return this.type;
    }

    public String getPath() {
        return this.path;
    }

    public String getQueryString() {
        return null;
    }

    public JSONObject getBody() {
        return null;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final String getProtocol() {
        return this.protocol;
    }

    public final URL getUrl() {
        try {
            String url = this.protocol + "://" + this.domain + getPath();
            String queryString = getQueryString();
            if (queryString != null) {
                url = CountryCodes.joinStrings(url, queryString);
            }
            return new URL(url);
        } catch (Throwable th) {
            // MalformedURLException is a checked exception; it leaves here without being wrapped.
            throw rethrowUnchecked(th);
        }
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final Response getResponse() {
        return this.response;
    }

    public final void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Defaults to true; the batching subclasses return false while they are empty.
     */
    public boolean isValid() {
        return true;
    }

    public final void send(RequestSender sender) {
        Intrinsics2.checkNotNullParameter(sender, "sender");
        // Replaces any earlier response; notifyResult and getErrorDescription read this stored
        // value afterwards.
        this.response = sender.send(this);
    }

    public final String getErrorDescription() {
        String str;
        Response response = this.response;
        if (response == null) {
            return "no server response";
        }
        // response is already known to be non-null here, so num is never null in the checks below.
        Integer num = response != null ? Integer.valueOf(response.getCode()) : null;
        boolean success = false;
        // Any 2xx code counts as success.
        if (num != null && RangesKt.until(200, 300).contains(num.intValue())) {
            success = true;
        }
        if (success) {
            return null;
        }
        // Codes outside 2xx that have no specific message, including 3xx and other 5xx or 4xx
        // codes, fall through to "internal server error".
        if (num != null && num.intValue() == 401) {
            str = "missing authorization header";
        } else if (num != null && num.intValue() == 403) {
            str = "either apiKey or applicationId doesn't match an existing app on the Orbit platform";
        } else if (num != null && num.intValue() == 404) {
            str = "not found";
        } else if (num != null && num.intValue() == 429) {
            str = "over quota";
        } else if (num != null && num.intValue() == 410) {
            str = "apiKey is revoked";
        } else if (num != null && num.intValue() == 400) {
            str = "bad request";
        } else {
            str = "internal server error";
        }
        return str;
    }

    /**
     * Returns null when there is no response, for success codes, and for any code other than 401,
     * 410, 403 and 429.
     */
    public final Date getRequestAllowedFrom() {
        Date date = null;
        Response response = this.response;
        if (response != null) {
            Integer num = response != null ? Integer.valueOf(response.getCode()) : null;
            if (num != null && (num.intValue() == 401 || num.intValue() == 410)) {
                // Offsets are in milliseconds. 401 and 410 push the date 31536000000000 ms ahead,
                // which is 365000 days.
                date = new Date(new Date().getTime() + 31536000000000L);
            } else if (num != null && num.intValue() == 403) {
                // 403 moves the date 14400000 ms ahead, which is four hours.
                date = new Date(new Date().getTime() + 14400000);
            } else if (num != null && num.intValue() == 429) {
                // 429 moves the date 86400000 ms ahead, which is one day.
                date = new Date(new Date().getTime() + 86400000);
            }
            return date;
        }
        return null;
    }

    public Request(Method method, String path, Type type, String domain, String protocol) {
        Intrinsics2.checkNotNullParameter(method, "method");
        Intrinsics2.checkNotNullParameter(path, "path");
        Intrinsics2.checkNotNullParameter(type, "type");
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        this.method = method;
        this.path = path;
        this.type = type;
        this.domain = domain;
        this.protocol = protocol;
    }

    public abstract void notifyResult();

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
