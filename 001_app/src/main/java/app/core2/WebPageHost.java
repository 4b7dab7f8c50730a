/*
 * Declares the operations of a hosted web page, such as navigation, reloading, clearing and
 * teardown, with setters for its configuration and getters for its script, style, interceptor and
 * interface lists; because it extends FileDownloadDelegate, it also takes download requests.
 */
package app.core2;

import app.section.web.WebSectionBridge;
import download.FileDownloadDelegate;
import model.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface WebPageHost extends FileDownloadDelegate {
    void clearHistory();
    void clearSession();

    void destroy();
    void goBack();
    void goForward();
    void reloadPage();
    void refresh();

    void setSectionBridge(WebSectionBridge sectionBridge);
    void stopLoading();

    void setParams(Map<String, ? extends com.google.gson.JsonElement> params);
    void setFileNames(ArrayList fileNames);

    void setModels(List<? extends Identifiable> models);
    ArrayList getInterceptors();
    ArrayList getJsFileNames();
    ArrayList getCssFileNames();
    ArrayList getJsInterfaces();
    ArrayList getJsInjections();
}
