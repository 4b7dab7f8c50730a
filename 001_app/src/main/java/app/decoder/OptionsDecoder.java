/*
 * Only keeps the Options reference passed in and does no decoding itself.
 */
package app.decoder;

import app.render.Options;

/**
 * Wraps the Options that a ConfigLogin is built from.
 */
public final class OptionsDecoder {
    public final Options options;

    public OptionsDecoder(Options options) {
        this.options = options;
    }
}
