/*
 * A bridge that reports the name "exported" and declares no methods callable from JavaScript.
 */
package app.webjs;

import jsbridge.JsBridge;

public final class ExportedJsInterface implements JsBridge {
    public ExportedJsInterface() {
    }

    @Override
    public final String getName() {
        return "exported";
    }
}
