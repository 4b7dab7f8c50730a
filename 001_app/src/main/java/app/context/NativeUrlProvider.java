/*
 * Only stores the NativeUrlHandler given at construction in a final public field, adding no
 * behaviour of its own.
 */
package app.context;

import app.core2.NativeUrlHandler;

/**
 * The app-wide holder of the native URL handler, created at start-up.
 */
public final class NativeUrlProvider {
    public final NativeUrlHandler nativeUrlHandler;

    public NativeUrlProvider(NativeUrlHandler nativeUrlHandler) {
        this.nativeUrlHandler = nativeUrlHandler;
    }
}
