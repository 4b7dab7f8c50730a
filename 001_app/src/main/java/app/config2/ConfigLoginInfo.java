/*
 * Holds login settings: four switches (form detection, pre-filled user name, biometrics and
 * default credentials), an optional default user name and password, the selectors for the first
 * and second stages, and a target logged-in URL. Equality and hashing cover all nine fields in
 * declaration order, and toString prints every field.
 */
package app.config2;

import app.main.StringHelper;
import runtime.Intrinsics2;

public final class ConfigLoginInfo {

    public final boolean isFormDetectionEnabled;
    public final boolean shouldPreFillUserName;
    public final boolean isBiometricsEnabled;
    public final boolean shouldUseDefaultCredentials;
    /**
     * defaultUserName, defaultPassword and both selector stages may be null, and hashCode counts a
     * null in any of them as 0.
     */
    public final String defaultUserName;
    public final String defaultPassword;
    public final ConfigAuthSelectorsFirstStage authSelectorsFirstStage;
    public final ConfigAuthSelectorsSecondStage authSelectorsSecondStage;
    /**
     * Unlike the other object fields, targetLoggedInUrl is hashed with no null check, so it must
     * be non-null for hashCode to work.
     */
    public final String targetLoggedInUrl;

    public ConfigLoginInfo(boolean isFormDetectionEnabled, boolean shouldPreFillUserName, boolean isBiometricsEnabled, boolean shouldUseDefaultCredentials, String defaultUserName, String defaultPassword, ConfigAuthSelectorsFirstStage authSelectorsFirstStage, ConfigAuthSelectorsSecondStage authSelectorsSecondStage, String targetLoggedInUrl) {
        this.isFormDetectionEnabled = isFormDetectionEnabled;
        this.shouldPreFillUserName = shouldPreFillUserName;
        this.isBiometricsEnabled = isBiometricsEnabled;
        this.shouldUseDefaultCredentials = shouldUseDefaultCredentials;
        this.defaultUserName = defaultUserName;
        this.defaultPassword = defaultPassword;
        this.authSelectorsFirstStage = authSelectorsFirstStage;
        this.authSelectorsSecondStage = authSelectorsSecondStage;
        this.targetLoggedInUrl = targetLoggedInUrl;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigLoginInfo)) return false;
        ConfigLoginInfo that = (ConfigLoginInfo) other;
        if (this.isFormDetectionEnabled != that.isFormDetectionEnabled) return false;
        if (this.shouldPreFillUserName != that.shouldPreFillUserName) return false;
        if (this.isBiometricsEnabled != that.isBiometricsEnabled) return false;
        if (this.shouldUseDefaultCredentials != that.shouldUseDefaultCredentials) return false;
        if (!Intrinsics2.areEqual(this.defaultUserName, that.defaultUserName)) return false;
        if (!Intrinsics2.areEqual(this.defaultPassword, that.defaultPassword)) return false;
        if (!Intrinsics2.areEqual(this.authSelectorsFirstStage, that.authSelectorsFirstStage)) return false;
        if (!Intrinsics2.areEqual(this.authSelectorsSecondStage, that.authSelectorsSecondStage)) return false;
        if (!Intrinsics2.areEqual(this.targetLoggedInUrl, that.targetLoggedInUrl)) return false;
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0, and the sum is multiplied by 31 before the next field. With
        // all four switches false and the four nullable fields null, every step yields 0 and the
        // result is just targetLoggedInUrl.hashCode(). With only isFormDetectionEnabled true, that
        // 1 becomes 31 and is multiplied by 31 seven more times, wrapping on int overflow, before
        // the URL is added.
        int hash = (this.isFormDetectionEnabled ? 1 : 0) * 31;
        hash = (hash + (this.shouldPreFillUserName ? 1 : 0)) * 31;
        hash = (hash + (this.isBiometricsEnabled ? 1 : 0)) * 31;
        hash = (hash + (this.shouldUseDefaultCredentials ? 1 : 0)) * 31;
        hash = (hash + (this.defaultUserName == null ? 0 : this.defaultUserName.hashCode())) * 31;
        hash = (hash + (this.defaultPassword == null ? 0 : this.defaultPassword.hashCode())) * 31;
        hash = (hash + (this.authSelectorsFirstStage == null ? 0 : this.authSelectorsFirstStage.hashCode())) * 31;
        hash = (hash + (this.authSelectorsSecondStage == null ? 0 : this.authSelectorsSecondStage.hashCode())) * 31;
        return this.targetLoggedInUrl.hashCode() + hash;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        // The builder, the last field and the closing parenthesis are handed to
        // StringHelper.finish to produce the result.
        return StringHelper.finish(new StringBuilder("ConfigLoginInfo(isFormDetectionEnabled=").append(this.isFormDetectionEnabled)
                .append(", shouldPreFillUserName=").append(this.shouldPreFillUserName)
                .append(", isBiometricsEnabled=").append(this.isBiometricsEnabled)
                .append(", shouldUseDefaultCredentials=").append(this.shouldUseDefaultCredentials)
                .append(", defaultUserName=").append(this.defaultUserName)
                .append(", defaultPassword=").append(this.defaultPassword)
                .append(", authSelectorsFirstStage=").append(this.authSelectorsFirstStage)
                .append(", authSelectorsSecondStage=").append(this.authSelectorsSecondStage)
                .append(", targetLoggedInUrl="), this.targetLoggedInUrl, ')');
    }

}
