/*
 * Describes a login setup in which a pre-login page comes first: login data, the pre-login
 * section, URL rules for hiding, a logged-in check and a persistence flag. Login data and the
 * check are passed to ConfigLogin and also kept in this class's own fields, which the getters
 * return. getLoginUrl is answered from the pre-login section.
 */
package app.config2;

import runtime.Intrinsics2;
import java.util.ArrayList;
import java.util.List;

public final class ConfigLoginForcePreLogin extends ConfigLogin {

    public final ConfigLoginInfo loginData2;
    public final ConfigSection preLoginData;
    /**
     * The rules are the caller's ArrayList as given, not a copy. This class only stores, compares
     * and hashes them.
     */
    public final List<app.config2.ConfigCheckByUrl> urlsToHide;
    public final ConfigLoggedInCheck loggedInStateCheck2;
    public final boolean isPersistentLoginEnabled;

    public ConfigLoginForcePreLogin(ConfigLoginInfo loginData, ConfigSection preLoginData, ArrayList<app.config2.ConfigCheckByUrl> urlsToHide, ConfigLoggedInCheck loggedInStateCheck, boolean isPersistentLoginEnabled) {
        super(loginData, loggedInStateCheck);
        this.loginData2 = loginData;
        this.preLoginData = preLoginData;
        this.urlsToHide = urlsToHide;
        this.loggedInStateCheck2 = loggedInStateCheck;
        this.isPersistentLoginEnabled = isPersistentLoginEnabled;
    }

    @Override
    public ConfigLoggedInCheck getLoggedInStateCheck() {
        return this.loggedInStateCheck2;
    }

    @Override
    public ConfigLoginInfo getLoginData() {
        return this.loginData2;
    }

    // The pre-login section is the login page.
    @Override
    public String getLoginUrl() {
        // preLoginData must be non-null or this throws NullPointerException. hashCode has the same
        // need for loginData2, preLoginData and loggedInStateCheck2.
        return this.preLoginData.url;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigLoginForcePreLogin)) return false;
        ConfigLoginForcePreLogin that = (ConfigLoginForcePreLogin) other;
        if (!Intrinsics2.areEqual(this.loginData2, that.loginData2)) return false;
        if (!Intrinsics2.areEqual(this.preLoginData, that.preLoginData)) return false;
        if (!Intrinsics2.areEqual(this.urlsToHide, that.urlsToHide)) return false;
        if (!Intrinsics2.areEqual(this.loggedInStateCheck2, that.loggedInStateCheck2)) return false;
        return this.isPersistentLoginEnabled == that.isPersistentLoginEnabled;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        int hash = this.loginData2.hashCode() * 31;
        hash = (this.preLoginData.hashCode() + hash) * 31;
        hash = CollectionHash.hashStep(this.urlsToHide, hash, 31);
        hash = (this.loggedInStateCheck2.hashCode() + hash) * 31;
        // The flag adds 1 or 0 at the end with no trailing multiply, so two objects that differ
        // only in this flag have hashes exactly one apart.
        return hash + (this.isPersistentLoginEnabled ? 1 : 0);
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString() {
        return "ConfigLoginForcePreLogin(loginData=" + this.loginData2 + ", preLoginData=" + this.preLoginData + ", urlsToHide=" + this.urlsToHide + ", loggedInStateCheck=" + this.loggedInStateCheck2 + ", isPersistentLoginEnabled=" + this.isPersistentLoginEnabled + ")";
    }

}
