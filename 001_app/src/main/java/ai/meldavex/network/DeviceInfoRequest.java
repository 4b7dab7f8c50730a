/*
 * Reports a DeviceInfo snapshot to the server in a POST body and tells the callback whether the
 * server accepted it. getBody maps the DeviceInfo getters into JSON fields, encoding flags as 1 or
 * 0 and leaving out optional values that are null. notifyResult reduces the outcome to a boolean
 * plus the error text.
 */
package ai.meldavex.network;

import ai.meldavex.device.DeviceInfo;
import ai.meldavex.device.PushType;

import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Intrinsics2;

import kotlin.Unit;

public final class DeviceInfoRequest extends Request {
    private final Function2<Boolean, String, Unit> callback;

    private final DeviceInfo deviceInfo;


    public DeviceInfoRequest(String domain, String protocol, DeviceInfo deviceInfo, boolean customDomain, Function2<? super Boolean, ? super String, Unit> callback) {
        // The host gets a fixed prefix unless customDomain is true.
        super(Request.Method.POST, "/api/deviceInfo", Request.Type.PROTOCOL, customDomain ? domain : "valet-data.".concat(domain), protocol);
        Intrinsics2.checkNotNullParameter(domain, "domain");
        Intrinsics2.checkNotNullParameter(protocol, "protocol");
        Intrinsics2.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics2.checkNotNullParameter(callback, "callback");
        this.deviceInfo = deviceInfo;
        this.callback = (Function2<Boolean, String, Unit>) callback;
    }

    // Parameters whose bit is set in mask take their default values.
    public DeviceInfoRequest(String domain, String protocol, DeviceInfo deviceInfo, boolean customDomain, Function2 callback, int mask, DefaultConstructorMarker marker) {
        // Only bit 8, customDomain, has a default, which is false.
        this(domain, protocol, deviceInfo, (mask & 8) != 0 ? false : customDomain, callback);
    }

    @Override
    public JSONObject getBody() {
        try {
            JSONObject body = new JSONObject();
            body.put("type", this.deviceInfo.getType());
            body.put("manufacturer", this.deviceInfo.getManufacturer());
            body.put("model", this.deviceInfo.getModel());
            // Flags are sent as integers, so true becomes 1 and false becomes 0.
            body.put("analyticsEnabled", this.deviceInfo.getAnalyticsEnabled() ? 1 : 0);
            Boolean notificationsEnabled = this.deviceInfo.getNotificationsEnabled();
            // A null notificationsEnabled leaves the key absent, which differs from sending 0.
            if (notificationsEnabled != null) {
                body.put("notificationsEnabled", notificationsEnabled.booleanValue() ? 1 : 0);
            }
            String pushToken = this.deviceInfo.getPushToken();
            if (pushToken != null) {
                body.put("pushToken", pushToken);
            }
            PushType pushType = this.deviceInfo.getPushType();
            if (pushType != null) {
                // The enum's value, not its name, is what gets sent.
                body.put("pushType", pushType.getValue());
            }
            body.put("osVersion", this.deviceInfo.getOsVersion());
            body.put("lang", this.deviceInfo.getLanguage());
            // The time zone value is divided by 1000 before sending; for example, 3600000 becomes
            // 3600.
            body.put("timeZone", this.deviceInfo.getTimeZone() / 1000);
            body.put("timeZoneName", this.deviceInfo.getTimeZoneId());
            String userId = this.deviceInfo.getUserId();
            if (userId != null) {
                body.put("userId", userId);
            }
            body.put("trackingAllowed", this.deviceInfo.getTrackingAllowed() ? 1 : 0);
            return body;
        } catch (Throwable th) {
            // A JSONException from put leaves here without being wrapped.
            throw rethrowUnchecked(th);
        }
    }



    @Override
    public void notifyResult() {
        String errorDescription = getErrorDescription();
        if (errorDescription != null) {
            // Any non-2xx code or a missing response is reported as false with its description;
            // only a 2xx yields true and a null error.
            this.callback.invoke(false, errorDescription);
        } else {
            this.callback.invoke(true, null);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
