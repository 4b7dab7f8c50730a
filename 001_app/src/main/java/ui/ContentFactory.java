/*
 * Turns a stored string into a controller event on demand: the int kind fixed at construction
 * picks whether the string runs as a script or is sent as a template.
 */
package ui;

import com.mivario.mobile.framework.js.injections.JsInjectionKt;

import app.actions.ScriptRequest;
import actions.TemplateRequest;

import app.events.ControllerEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ContentFactory implements Factory {
    
    public final int kind;
    public final String content;

    public ContentFactory(String content, final int kind) {
        this.kind = kind;
        // Either branch throws on null content; only the parameter name reported differs,
        // "template" for kind 1 and "script" for any other kind.
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(content, "template");
                this.content = content;
                break;
            default:
                Intrinsics.checkNotNullParameter(content, "script");
                this.content = content;
                break;
        }
    }

    @Override
    public final ControllerEvent create() {
        int kind = this.kind;
        String content = this.content;
        final ControllerEvent req;
        switch (kind) {
            case 0:
                    // Script results go to the shared empty result handler.
                    req = new ScriptRequest(content, JsInjectionKt.getEmptyResultHandler());
                    break;
            default:
                    req= new TemplateRequest(content);
                    break;
        }
        return req;
    }
}
