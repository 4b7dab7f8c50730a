/*
 * Declares the contract only: callers add plugins, pass per-key JSON configs and the engine, read
 * back what the plugins contribute, and forward screen events. No behaviour is fixed here.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.engine.WebEngine;
import app.injection.Injection;
import app.webview.RequestInterceptor;
import jsbridge.JsBridge;
import model.Identifiable;

/**
 * The web view plugins of the main screen: their configs, files, injections, bridges and
 * interceptors, and the sections they work on.
 */
public interface WebViewPluginApi {
    void detach();

    void configure(Map<String, ? extends com.google.gson.JsonElement> configs);

    /**
     * The getters promise ArrayList rather than List, so implementations cannot hand out read-only
     * wrappers such as Collections.unmodifiableList.
     */
    ArrayList<String> getJsFileNames();

    ArrayList<String> getCssFileNames();

    ArrayList<Injection> getJsInjections();

    ArrayList<JsBridge> getJsInterfaces();

    ArrayList<RequestInterceptor> getInterceptors();

    void setController(WebEngine controller);

    void setPendingResources(ArrayList pendingResources);

    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType);

    /**
     * Takes a list of any Identifiable subtype, so plugin lists of narrower types pass without
     * copying.
     */
    void addPlugins(List<? extends Identifiable> plugins);

    void attachBadge();

    // The screen's events, handed on to every plugin.
    void onStart();

    void onFinish();

    void onPageLoaded();

    void onRefresh();

    void onReload();

    void onBackPressed();

    void onClose();

    void onDestroy();

    void onPageError(String url);

    void onSessionEnd();

    void onUrlLoading(String url);
}
