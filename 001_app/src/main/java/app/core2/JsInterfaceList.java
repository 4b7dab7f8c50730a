/*
 * Collects JsBridge objects in one list that getAll returns itself, not a copy, and that
 * clearItems empties.
 */
package app.core2;

import jsbridge.JsBridge;
import runtime.Intrinsics2;

import java.util.ArrayList;
import java.util.List;

public final class JsInterfaceList implements ItemCollection {

    public final ArrayList jsInterfaces = new ArrayList();

    @Override
    public final void addItem(JsBridge jsInterface) {
        Intrinsics2.checkParameter(jsInterface, "jsInterface");
        this.jsInterfaces.add(jsInterface);
    }

    @Override
    public final void clearItems() {
        this.jsInterfaces.clear();
    }

    @Override
    public final ArrayList getAll() {
        return this.jsInterfaces;
    }

    @Override
    public final void setItems(List<? extends JsBridge> jsInterfaces) {
        Intrinsics2.checkParameter(jsInterfaces, "jsInterfaces");
        // Appends to what is already held, so one item plus setItems of two gives three; call
        // clearItems first to replace the set.
        this.jsInterfaces.addAll(jsInterfaces);
    }
}
