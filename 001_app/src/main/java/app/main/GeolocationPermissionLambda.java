/*
 * Adapts a Boolean argument to a WebView geolocation callback: the stored origin is granted or
 * denied by that value, with retain false so the decision is not remembered.
 */
package app.main;

import android.webkit.GeolocationPermissions;

public final class GeolocationPermissionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationPermissionLambda(String origin, GeolocationPermissions.Callback callback) {
        super(1);
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean allow = (Boolean) obj;
        this.callback.invoke(this.origin, allow, false);
        return kotlin.Unit.INSTANCE;
    }
}
