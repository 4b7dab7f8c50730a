/*
 * Contract for a mutable list of JsBridge items that can be replaced, appended to, cleared or read
 * whole.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import jsbridge.JsBridge;

public interface ItemCollection {

    void setItems(List<? extends JsBridge> items);

    void addItem(JsBridge item);

    void clearItems();

    ArrayList getAll();
}
