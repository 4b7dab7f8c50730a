/*
 * Holds one shared instance of mutable feature switches that callers read and change through
 * getter and setter pairs. The instance is built when the class loads and the constructor is
 * private, so Companion.get() and get() return that same object. A change made through a setter is
 * therefore seen by every later reader of any caller. mediaPlaybackRequiresUserGesture and
 * pauseWebViewsWhileNotShown start false, and the other five switches start true.
 */
package com.mivario.mobile.framework.experimental;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Process-wide set of feature switches, reached through Companion.get() or get(). Fields are plain
 * booleans with no synchronization.
 */
@Keep
public final class ExperimentalFlags {
    public static final Companion Companion = new Companion(null);
    private static final ExperimentalFlags instance = new ExperimentalFlags();
    /**
     * No initializer, so this switch and the next default to false.
     */
    private boolean mediaPlaybackRequiresUserGesture;
    private boolean pauseWebViewsWhileNotShown;
    /**
     * This switch and the four after it start true until a setter changes them.
     */
    private boolean enableBackgroundContinuousInjectionsOnLoading = true;
    private boolean runForegroundRelogin = true;
    private boolean injectionsAreEnabled = true;
    private boolean supportNativeSchemaUrls = true;
    private boolean emptyCartValueIsZero = true;

    @Keep
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final ExperimentalFlags get() {
            return ExperimentalFlags.instance;
        }
    }

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private ExperimentalFlags() {
    }

    /**
     * The same instance as Companion.get(), for Kotlin callers, which reach the nested class and
     * not the field under that name.
     */
    public static ExperimentalFlags get() {
        return instance;
    }

    /**
     * Each getter returns its field as last set, or the initial default if no setter has run.
     */
    public final boolean getEmptyCartValueIsZero() {
        return this.emptyCartValueIsZero;
    }

    public final boolean getEnableBackgroundContinuousInjectionsOnLoading() {
        return this.enableBackgroundContinuousInjectionsOnLoading;
    }

    public final boolean getInjectionsAreEnabled() {
        return this.injectionsAreEnabled;
    }

    public final boolean getMediaPlaybackRequiresUserGesture() {
        return this.mediaPlaybackRequiresUserGesture;
    }

    public final boolean getPauseWebViewsWhileNotShown() {
        return this.pauseWebViewsWhileNotShown;
    }

    public final boolean getRunForegroundRelogin() {
        return this.runForegroundRelogin;
    }

    public final boolean getSupportNativeSchemaUrls() {
        return this.supportNativeSchemaUrls;
    }

    /**
     * Setters overwrite the shared instance's field directly, with no validation and no change
     * notification.
     */
    public final void setEmptyCartValueIsZero(boolean emptyCartValueIsZero) {
        this.emptyCartValueIsZero = emptyCartValueIsZero;
    }

    public final void setEnableBackgroundContinuousInjectionsOnLoading(boolean enableBackgroundContinuousInjectionsOnLoading) {
        this.enableBackgroundContinuousInjectionsOnLoading = enableBackgroundContinuousInjectionsOnLoading;
    }

    public final void setInjectionsAreEnabled(boolean injectionsAreEnabled) {
        this.injectionsAreEnabled = injectionsAreEnabled;
    }

    public final void setMediaPlaybackRequiresUserGesture(boolean mediaPlaybackRequiresUserGesture) {
        this.mediaPlaybackRequiresUserGesture = mediaPlaybackRequiresUserGesture;
    }

    public final void setPauseWebViewsWhileNotShown(boolean pauseWebViewsWhileNotShown) {
        this.pauseWebViewsWhileNotShown = pauseWebViewsWhileNotShown;
    }

    public final void setRunForegroundRelogin(boolean runForegroundRelogin) {
        this.runForegroundRelogin = runForegroundRelogin;
    }

    public final void setSupportNativeSchemaUrls(boolean supportNativeSchemaUrls) {
        this.supportNativeSchemaUrls = supportNativeSchemaUrls;
    }
}
