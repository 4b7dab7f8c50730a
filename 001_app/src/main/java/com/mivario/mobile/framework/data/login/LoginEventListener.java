/*
 * A subclass overrides only the events it cares about; since none is abstract, an empty subclass
 * is a complete listener that ignores everything.
 */
package com.mivario.mobile.framework.data.login;

/**
 * Receives the login state events; each one does nothing unless overridden.
 */
public abstract class LoginEventListener {
    public void onLoggedIn() {
    }

    public void onLoggedOut() {
    }

    public void onLoginFailed() {
    }

    public void onLoginRequired() {
    }

    public void onLoginSuccessful() {
    }

    public void onReLoginRequired() {
    }
}
