/*
 * Fans web view, login, screen and native-URL events out to plugin modules and gathers their web
 * resources. addPlugins collects Identifiable plugins; configure wraps each one that has a config
 * entry in a PluginModule and calls its prepare. Only then does configure register this object
 * with the session, native-URL, page, dialog and screen sources, which detach undoes before
 * releasing and dropping the modules. Most events either pass a singleton notifier to
 * UtilsKt.forEachItem with the modules or loop over them directly, and the resource getters merge
 * per-module lists through collectFrom. setPendingResources and setController push shared state
 * into every existing module.
 */
package app.core2;

import api.ApiClient;
import app.mainscreen.MainScreenEvent;
import model.Identifiable;
import app.section.web.WebSectionBridge;
import services.OnCloseListener;
import app.webview.util.UtilsKt;
import app.engine.WebEngine;

import com.mivario.mobile.framework.data.login.LoginEventListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WebViewManager extends LoginEventListener implements WebViewPluginApi, NativeUrlHandler.NativeUrlListener, WebViewEventListeners.DialogCallbacks, WebViewEventListeners.PageListener, ScreenSubview.ScreenObserver {
    public final NativeUrlHandler nativeViewRepository;
    public final ApiClient sessionStateRepository;
    public final ScreenSubview splashscreenRepository;
    public final WebViewEventListeners internalBrowsersRepository;
    /**
     * Null until setController runs; the same engine is also pushed into each module at that time.
     */
    public WebEngine controller;
    /**
     * Every Identifiable passed to addPlugins, kept across detach so configure can build modules
     * again.
     */
    public final ArrayList plugins = new ArrayList();
    /**
     * PluginModules built by configure, in plugin order; every event handler and getter walks this
     * list, and detach empties it.
     */
    public final ArrayList sessions = new ArrayList();
    /**
     * Copy of the last list given to setPendingResources; setController empties it.
     */
    public final ArrayList pendingResources = new ArrayList();

    /**
     * Only stores the four sources; this object subscribes to them in configure, not here, so no
     * events are received through them before that call.
     */
    public WebViewManager(ApiClient sessionStateRepository, NativeUrlHandler nativeViewRepository, WebViewEventListeners internalBrowsersRepository, ScreenSubview splashscreenRepository) {
        Intrinsics.checkNotNullParameter(sessionStateRepository, "sessionStateRepository");
        Intrinsics.checkNotNullParameter(nativeViewRepository, "nativeViewRepository");
        Intrinsics.checkNotNullParameter(internalBrowsersRepository, "internalBrowsersRepository");
        Intrinsics.checkNotNullParameter(splashscreenRepository, "splashscreenRepository");
        this.sessionStateRepository = sessionStateRepository;
        this.nativeViewRepository = nativeViewRepository;
        this.internalBrowsersRepository = internalBrowsersRepository;
        this.splashscreenRepository = splashscreenRepository;
    }

    @Override
    public final void attachBadge() {
        // No plugin handles this event; the loop only touches each active module.
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    /**
     * Unsubscribes from every source, then releases each module's Identifiable and clears the
     * list, after which notifications reach no module; plugins is kept, so a later configure can
     * rebuild the modules.
     */
    @Override
    public final void detach() {
        this.splashscreenRepository.removeObserver(this);
        WebViewEventListeners eventListeners = this.internalBrowsersRepository;
        eventListeners.getPageListeners().remove(this);
        eventListeners.getDialogListeners().remove(this);
        this.nativeViewRepository.removeListener(this);
        this.sessionStateRepository.removeListener(this);
        ArrayList modules = this.sessions;
        for (PluginModule module : (ArrayList<PluginModule>) modules) {
            module.identifiable.release();
        }
        modules.clear();
    }

    @Override
    public final void onStart() {
        UtilsKt.forEachItem(this.sessions, StartNotifier.INSTANCE);
    }

    /**
     * Appends without deduplication, so a plugin added twice gets two modules in configure if its
     * id has a config; must come before configure, which only walks the plugins present at that
     * time.
     */
    @Override
    public final void addPlugins(List<? extends Identifiable> plugins) {
        Intrinsics.checkNotNullParameter(plugins, "plugins");
        this.plugins.addAll(plugins);
    }

    /**
     * Matches plugins to configs by getId. Example: plugins with ids a and b and a map holding
     * only a yields one module, for a, and b is skipped silently. Each call appends fresh modules
     * for the matched plugins and registers again, so repeated calls leave more than one module
     * per plugin.
     */
    @Override
    public final void configure(Map<String, ? extends com.google.gson.JsonElement> configs) {
        for (Identifiable plugin : (ArrayList<Identifiable>) this.plugins) {
            com.google.gson.JsonElement config = configs.get(plugin.getId());
            if (config == null) {
                continue;
            }
            PluginModule module = new PluginModule(plugin);
            Intrinsics.checkNotNullExpressionValue(config.toString(), "config.toString()");
            // Prepare runs before the module joins the list, so no event handler here can reach a
            // plugin that has not been prepared.
            plugin.prepare();
            this.sessions.add(module);
        }
        // On a first call, subscriptions come after the loop, so events from these sources always
        // find the full modules list.
        this.sessionStateRepository.addListener(this);
        this.nativeViewRepository.addListener(this);
        WebViewEventListeners eventListeners = this.internalBrowsersRepository;
        eventListeners.getDialogListeners().add(this);
        eventListeners.getPageListeners().add(this);
        this.splashscreenRepository.addObserver(this);
    }

    @Override
    public final void onFinish() {
        UtilsKt.forEachItem(this.sessions, EventStartNotifier.INSTANCE);
    }

    @Override
    public final void onPageLoaded() {
        UtilsKt.forEachItem(this.sessions, PageLoadedNotifier.INSTANCE);
    }

    @Override
    public final void onRefresh() {
        UtilsKt.forEachItem(this.sessions, RefreshNotifier.INSTANCE);
    }

    /**
     * Each getter here builds a new list per call, merging in module order what its
     * PluginPassThrough selector yields; a module whose selector gives null adds nothing, and with
     * no modules the result is empty.
     */
    @Override
    public final ArrayList getCssFileNames() {
        ArrayList arrayList = new ArrayList();
        collectFrom(arrayList, PluginPassThrough.INSTANCE);
        return arrayList;
    }

    @Override
    public final ArrayList getInterceptors() {
        ArrayList arrayList = new ArrayList();
        collectFrom(arrayList, PluginPassThroughB.INSTANCE);
        return arrayList;
    }

    @Override
    public final ArrayList getJsFileNames() {
        ArrayList arrayList = new ArrayList();
        collectFrom(arrayList, PluginPassThroughC.INSTANCE);
        return arrayList;
    }

    @Override
    public final ArrayList getJsInjections() {
        ArrayList arrayList = new ArrayList();
        collectFrom(arrayList, PluginPassThroughD.INSTANCE);
        return arrayList;
    }

    @Override
    public final ArrayList getJsInterfaces() {
        ArrayList arrayList = new ArrayList();
        collectFrom(arrayList, PluginPassThroughE.INSTANCE);
        return arrayList;
    }

    @Override
    public final void onScreenEvent(MainScreenEvent error) {
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    @Override
    public final void onLoggedIn() {
        UtilsKt.forEachItem(this.sessions, LoggedInNotifier.INSTANCE);
    }

    @Override
    public final void onLoggedOut() {
        UtilsKt.forEachItem(this.sessions, LoggedOutNotifier.INSTANCE);
    }

    @Override
    public final void onLoginFailed() {
        UtilsKt.forEachItem(this.sessions, LoginFailedNotifier.INSTANCE);
    }

    @Override
    public final void onLoginRequired() {
        UtilsKt.forEachItem(this.sessions, LoginRequiredNotifier.INSTANCE);
    }

    @Override
    public final void onLoginSuccessful() {
        UtilsKt.forEachItem(this.sessions, LoginSuccessfulNotifier.INSTANCE);
    }

    @Override
    public final void onReLoginRequired() {
        UtilsKt.forEachItem(this.sessions, ReLoginRequiredNotifier.INSTANCE);
    }

    @Override
    public final void onBackPressed() {
        UtilsKt.forEachItem(this.sessions, DialogNotifier.INSTANCE);
    }

    @Override
    public final void onClose() {
        UtilsKt.forEachItem(this.sessions, CloseNotifier.INSTANCE);
    }

    @Override
    public final void onDialogShown(OnCloseListener dialogController) {
        Intrinsics.checkNotNullParameter(dialogController, "dialogController");
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    /**
     * Returns false whatever the modules are, after checking that all four strings are non-null;
     * with no modules the checks still run.
     */
    @Override
    public final boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(contentDisposition, "contentDisposition");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        UtilsKt.forEachItem(this.sessions, DestroyNotifier.INSTANCE);
    }

    @Override
    public final void onNativeUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    @Override
    public final void onPageError(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    @Override
    public final void onPageFinished(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    @Override
    public final void onReload() {
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    @Override
    public final void onSessionEnd() {
        UtilsKt.forEachItem(this.sessions, SessionEndNotifier.INSTANCE);
    }

    @Override
    public final void onShown() {
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    @Override
    public final void onUrlChanged(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    @Override
    public final void onUrlLoading(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    // The page and dialog sources' names for onUrlLoading, onPageError and onReload.
    @Override
    public final void onUrlOpened(String url) {
        onUrlLoading(url);
    }

    @Override
    public final void onPageStarted(String url) {
        onPageError(url);
    }

    @Override
    public final void onPageReset() {
        onReload();
    }

    @Override
    public final void onHidden() {
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            module.getClass();
        }
    }

    // Adds the list that the selector returns for each active module, skipping modules without one.
    public final void collectFrom(ArrayList arrayList, Function1 selector) {
        for (PluginModule module : (ArrayList<PluginModule>) this.sessions) {
            List list = (List) selector.invoke(module);
            // Example: modules yielding [x], null and [y, z] produce [x, y, z], appended after
            // whatever arrayList already holds.
            if (list == null) {
                continue;
            }
            arrayList.addAll(list);
        }
    }

    /**
     * Keeps a private copy in pendingResources but hands the caller's own list to every module
     * through FilesAssigner, so modules see later changes the caller makes to it, while
     * setController's clear leaves them untouched. Modules created by a later configure are not
     * given it by this call.
     */
    @Override
    public final void setPendingResources(ArrayList pendingResources) {
        ArrayList arrayList = this.pendingResources;
        arrayList.clear();
        arrayList.addAll(pendingResources);
        UtilsKt.forEachItem(this.sessions, new FilesAssigner(pendingResources));
    }

    /**
     * Clears the stored resource copy before assigning, so calling setPendingResources then
     * setController leaves pendingResources empty while modules keep the list from the first call;
     * modules built by a later configure do not receive this engine from this call.
     */
    @Override
    public final void setController(WebEngine controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.pendingResources.clear();
        this.controller = controller;
        UtilsKt.forEachItem(this.sessions, new ControllerAssigner(controller));
    }
}
