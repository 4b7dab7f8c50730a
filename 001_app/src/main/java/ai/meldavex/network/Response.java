/*
 * Immutable result of a sent request: the HTTP status code, an optional body string and an
 * optional downloaded file. Either the string or the file may be null.
 */
package ai.meldavex.network;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Response {

    private final File file;

    private final String string;

    private final int code;

    public Response(int code, String string, File file) {
        this.code = code;
        this.string = string;
        this.file = file;
    }

    public final int getCode() {
        return this.code;
    }

    // Parameters whose bit is set in mask take their default values.
    public Response(int code, String string, File file, int mask, DefaultConstructorMarker marker) {
        // Bit 2 defaults string to null and bit 4 defaults file to null, so mask 6 builds a
        // response that carries only a code.
        this(code, (mask & 2) != 0 ? null : string, (mask & 4) != 0 ? null : file);
    }

    public final String getString() {
        return this.string;
    }

    public final File getFile() {
        return this.file;
    }
}
