/*
 * Exposes a JavaScript bridge named "FollowAnalytics" through which web pages read device identity
 * from Grow and send events, locations and user attributes to it. Getters return plain strings for
 * the page. Logging methods drop the call when a required string is null. Setters taking a key
 * skip null keys, while setters with a fixed attribute name pass the value through as given, null
 * included.
 */
package com.mivario.orchestra.jsbridge;

import ai.meldavex.Grow;

import android.location.Location;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import jsbridge.JsBridge;
import logging.Logger2;
import text.StringUtils;
import runtime.Intrinsics2;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FollowAnalyticsWebviewLoggerInterface implements JsBridge {
    public final String sourceName;

    public FollowAnalyticsWebviewLoggerInterface() {
        this.sourceName = "FollowAnalytics";
    }

    @JavascriptInterface
    @Keep
    public final String currentPlatform() {
        // Fixed string lets shared web code branch by platform.
        return "Android";
    }

    @JavascriptInterface
    @Keep
    public final String getDeviceId() {
        return Grow.Device.Companion.getDeviceId();
    }

	@Override
    public final String getName() {
        return this.sourceName;
    }

    @JavascriptInterface
    @Keep
    public final String getOptInNotifications() {
        // The flag is returned as the text "true" or "false" for the JavaScript side.
        return Grow.Device.Companion.getNotificationsAllowed() ? "true" : "false";
    }

    @JavascriptInterface
    @Keep
    public final String getUserId() {
        return Grow.Device.Companion.getUserId();
    }

    @JavascriptInterface
    @Keep
    public final void logError(String name) {
        // A null name sends nothing.
        if(name != null) {
            Grow.Events.Custom.Companion.create("error").put("name", name).send();
        }
    }

    @JavascriptInterface
    @Keep
    public final void logError(String name, String detail) {
        // Both strings are required; either one null drops the event.
        if(name != null && detail != null) {
            Grow.Events.Custom.Companion.create("error").put("name", name).put("detail", detail).send();
        }
    }

    @JavascriptInterface
    @Keep
    public final void logEvent(String name) {
        if(name != null) {
            // Sends a bare event named after the argument with no properties.
            Grow.Events.Custom.Companion.send(name);
        }
    }

    @JavascriptInterface
    @Keep
    public final void logEvent(String name, String detail) {
        // The parsed map only feeds the info log below; it is not sent.
        Map detailsMap;
        if(detail != null) {
            try {
                JSONObject jsonObject = new JSONObject(detail);
                Iterator keys = jsonObject.keys();
                Intrinsics2.checkNotNullExpressionValue(keys, "jsonObject.keys()");
                detailsMap = new LinkedHashMap();
                while(keys.hasNext()) {
                    String key = (String)keys.next();
                    // Double quotes are stripped from keys and values, so a key a"b is logged as
                    // ab.
                    String cleanKey = StringUtils.replace(key, "\"", "");
                    // Non-string JSON values are read back as their text form.
                    String value = jsonObject.getString(key);
                    Intrinsics2.checkNotNullExpressionValue(value, "jsonObject.getString(name)");
                    detailsMap.put(cleanKey, StringUtils.replace(value, "\"", ""));
                }
            }
            catch(Throwable throwable) {
                Logger2.INSTANCE.error(throwable, "jsonToMap");
                detailsMap = null;
            }
        }
        else {
            detailsMap = null;
        }
        Logger2.INSTANCE.info("logEvent " + name + "; detail = " + detail + "; detailsMap = " + detailsMap + ";");
        if(name != null && detail != null) {
            // The event is named after name and carries the raw detail string, not the parsed map.
            Grow.Events.Custom.Companion.create(name).put("detail", detail).send();
        }
    }

    @JavascriptInterface
    @Keep
    public final void logLocation(double latitude, double longitude) {
        // Only latitude and longitude are set on the location passed to Grow.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        Grow.Events.Location.Companion.send(location);
    }

    @JavascriptInterface
    @Keep
    public final void openNotificationSettingsEventually() {
        // Grow decides whether the settings screen is actually opened.
        Grow.Device.Companion.openNotificationSettingsIfNeeded();
    }

    @JavascriptInterface
    @Keep
    public final void setBoolean(String key, boolean value) {
        if(key != null) {
            // A null key is ignored; the value itself is never null here.
            Grow.Attributes.Companion.setBoolean(key, value);
        }
    }

    @JavascriptInterface
    @Keep
    public final void setCity(String city) {
        // The city is passed as given, null included.
        Grow.Attributes.Companion.setString("city", city);
    }

    @JavascriptInterface
    @Keep
    public final void setCountry(String country) {
        Grow.Attributes.Companion.setString("country", country);
    }

    @JavascriptInterface
    @Keep
    public final void setDate(String key, long timestamp) {
        if(key != null) {
            // The timestamp is read as milliseconds since the epoch, so 0 gives 1 January 1970
            // UTC.
            Grow.Attributes.Companion.setDate(key, new Date(timestamp));
        }
    }

    @JavascriptInterface
    @Keep
    public final void setDateOfBirth(long timestamp) {
        // Same millisecond interpretation as setDate, under the fixed key dateOfBirth.
        Grow.Attributes.Companion.setDate("dateOfBirth", new Date(timestamp));
    }

    @JavascriptInterface
    @Keep
    public final void setDateTime(String key, long timestamp) {
        if(key != null) {
            // Identical to setDate; both store a Date built from milliseconds.
            Grow.Attributes.Companion.setDate(key, new Date(timestamp));
        }
    }

    @JavascriptInterface
    @Keep
    public final void setEmail(String email) {
        Grow.Attributes.Companion.setString("email", email);
    }

    @JavascriptInterface
    @Keep
    public final void setFirstName(String firstName) {
        Grow.Attributes.Companion.setString("firstName", firstName);
    }

    @JavascriptInterface
    @Keep
    public final void setGender(int gender) {
        // Primitive and boxed overloads let the bridge accept either form of the gender number.
        Grow.Attributes.Companion.setNumber("gender", gender);
    }

    @JavascriptInterface
    @Keep
    public final void setGender(Integer gender) {
        Grow.Attributes.Companion.setNumber("gender", gender);
    }

    @JavascriptInterface
    @Keep
    public final void setLastName(String lastName) {
        Grow.Attributes.Companion.setString("lastName", lastName);
    }

    @JavascriptInterface
    @Keep
    public final void setNumber(String key, double value) {
        // Each numeric overload skips a null key and forwards the value unchanged to Grow.
        if(key != null) {
            Grow.Attributes.Companion.setNumber(key, value);
        }
    }

    @JavascriptInterface
    @Keep
    public final void setNumber(String key, int value) {
        if(key != null) {
            Grow.Attributes.Companion.setNumber(key, value);
        }
    }

    @JavascriptInterface
    @Keep
    public final void setNumber(String key, long value) {
        if(key != null) {
            Grow.Attributes.Companion.setNumber(key, value);
        }
    }

    @JavascriptInterface
    @Keep
    public final void setNumber(String key, Double value) {
        if(key != null) {
            // Boxed overloads pass the boxed value straight to Grow, null included.
            Grow.Attributes.Companion.setNumber(key, value);
        }
    }

    @JavascriptInterface
    @Keep
    public final void setNumber(String key, Integer value) {
        if(key != null) {
            Grow.Attributes.Companion.setNumber(key, value);
        }
    }

    @JavascriptInterface
    @Keep
    public final void setNumber(String key, Long value) {
        if(key != null) {
            Grow.Attributes.Companion.setNumber(key, value);
        }
    }

    @JavascriptInterface
    @Keep
    public final void setProfilePictureUrl(String url) {
        Grow.Attributes.Companion.setString("profilePictureUrl", url);
    }

    @JavascriptInterface
    @Keep
    public final void setRegion(String region) {
        Grow.Attributes.Companion.setString("region", region);
    }

    @JavascriptInterface
    @Keep
    public final void setString(String key, String value) {
        if(key != null) {
            // The value may be null; only the key is checked.
            Grow.Attributes.Companion.setString(key, value);
        }
    }
}
