/*
 * Wraps one SharedPreferences instance as typed getters and setters for analytics, crash,
 * notification, push token, tracking and user id values, plus a JSON-encoded list of user ids
 * already logged. Each getter reads the store directly with no cache, so a value written by any
 * setter is seen by the next read in the same process. Most writes use apply, which returns before
 * the data reaches disk, while the crash flag uses commit.
 */
package ai.meldavex.device;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class DefaultsManager {
    /**
     * Returned by getAnalyticsEnabled only while the key has never been written; once a value is
     * set, the stored value wins even if this default differs.
     */
    private final boolean analyticsEnabledDefault;
    private final SharedPreferences sharedPreferences;
    public static final Companion Companion = new Companion(null);
    public static final String KEY_ANALYTICS_ENABLED = "analyticsEnabledNew";
    public static final String KEY_HAS_CRASHED = "hasCrashed";
    public static final String KEY_NOTIFICATIONS_ENABLED = "notificationsEnabled";
    public static final String KEY_PUSH_TOKEN = "pushToken";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_TRACKING_ALLOWED = "trackingAllowed";
    public static final String KEY_POST_NOTIFICATIONS_REQUESTED = "postNotificationsRequested";
    public static final String KEY_USERS_WHICH_HAS_BEEN_LOGGED = "usersWhichHasBeenLogged";

    public DefaultsManager(boolean analyticsEnabledDefault, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.analyticsEnabledDefault = analyticsEnabledDefault;
        this.sharedPreferences = sharedPreferences;
    }

    public final boolean getAnalyticsEnabled() {
        return this.sharedPreferences.getBoolean(KEY_ANALYTICS_ENABLED, this.analyticsEnabledDefault);
    }

    public final boolean getHasCrashed() {
        return this.sharedPreferences.getBoolean(KEY_HAS_CRASHED, false);
    }

    /**
     * Returns one of three results: null means the flag was never stored, which callers can tell
     * apart from an explicit false.
     */
    public final Boolean getNotificationsEnabled() {
        if (this.sharedPreferences.contains(KEY_NOTIFICATIONS_ENABLED)) {
            return Boolean.valueOf(this.sharedPreferences.getBoolean(KEY_NOTIFICATIONS_ENABLED, false));
        }
        return null;
    }

    public final boolean getPostNotificationsPermissionHasAlreadyBeenRequested() {
        return this.sharedPreferences.getBoolean(KEY_POST_NOTIFICATIONS_REQUESTED, false);
    }

    public final String getPushToken() {
        return this.sharedPreferences.getString(KEY_PUSH_TOKEN, null);
    }

    public final boolean getTrackingAllowed() {
        return this.sharedPreferences.getBoolean(KEY_TRACKING_ALLOWED, false);
    }

    public final String getUserId() {
        return this.sharedPreferences.getString(KEY_USER_ID, null);
    }

    public final void setAnalyticsEnabled(boolean enabled) {
        this.sharedPreferences.edit().putBoolean(KEY_ANALYTICS_ENABLED, enabled).apply();
    }

    /**
     * commit writes synchronously, so the flag is already on disk when this method returns, unlike
     * the apply calls used by the other setters.
     */
    @SuppressLint({"ApplySharedPref"})
    public final void setHasCrashed(boolean hasCrashed) {
        this.sharedPreferences.edit().putBoolean(KEY_HAS_CRASHED, hasCrashed).commit();
    }

    /**
     * A null argument is ignored, so once the flag is stored this method cannot reset it to the
     * never-set state.
     */
    public final void setNotificationsEnabled(Boolean enabled) {
        if (enabled != null) {
            this.sharedPreferences.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled.booleanValue()).apply();
        }
    }

    public final void setPostNotificationsPermissionHasAlreadyBeenRequested(boolean requested) {
        this.sharedPreferences.edit().putBoolean(KEY_POST_NOTIFICATIONS_REQUESTED, requested).apply();
    }

    public final void setPushToken(String pushToken) {
        this.sharedPreferences.edit().putString(KEY_PUSH_TOKEN, pushToken).apply();
    }

    public final void setTrackingAllowed(boolean allowed) {
        this.sharedPreferences.edit().putBoolean(KEY_TRACKING_ALLOWED, allowed).apply();
    }

    public final void setUserId(String userId) {
        this.sharedPreferences.edit().putString(KEY_USER_ID, userId).apply();
    }

    // The logged user ids are stored as a JSON array of strings
    public final boolean doesUserHasBeenLogged(String userId) {
        // Decodes the whole stored array on every call and checks membership. When nothing is
        // stored, the default "[]" gives an empty list and the answer false. Malformed JSON makes
        // decodeFromString throw instead of returning false.
        Intrinsics.checkNotNullParameter(userId, "userId");
        String string = this.sharedPreferences.getString(KEY_USERS_WHICH_HAS_BEEN_LOGGED, "[]");
        if (string != null) {
            Json json = Json.Default;
            SerializersModule module = json.getSerializersModule();
            return ((List) json.decodeFromString(SerializersKt.serializer(module, Reflection.mutableCollectionType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))))), string)).contains(userId);
        }
        return false;
    }

    public final void setUserHasBeenLogged(String userId) {
        // Appends without checking for duplicates, so logging the same id twice stores it twice,
        // and doesUserHasBeenLogged still answers true. For example, a stored ["a"] with userId
        // "b" is written back as ["a","b"].
        Intrinsics.checkNotNullParameter(userId, "userId");
        String string = this.sharedPreferences.getString(KEY_USERS_WHICH_HAS_BEEN_LOGGED, "[]");
        if (string != null) {
            Json json = Json.Default;
            SerializersModule module = json.getSerializersModule();
            // The type is marked as a mutable collection so that the add call below can change the
            // decoded list in place.
            List list = (List) json.decodeFromString(SerializersKt.serializer(module, Reflection.mutableCollectionType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))))), string);
            list.add(userId);
            SharedPreferences.Editor editor = this.sharedPreferences.edit();
            // The same list type is built again to get the serializer that turns the list back
            // into a JSON array string.
            KType listType = Reflection.mutableCollectionType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))));
            editor.putString(KEY_USERS_WHICH_HAS_BEEN_LOGGED, json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), listType), list)).apply();
        }
    }

    /**
     * Holds no members and is reached only through the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
