/*
 * Contract for a list of RequestInterceptor items that can be replaced wholesale, appended to, or
 * read back.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;


import app.webview.RequestInterceptor;

public interface ItemListView {

    void setItems(List<? extends RequestInterceptor> items);

    void addItem(RequestInterceptor interceptor);

    ArrayList getAll();
}
