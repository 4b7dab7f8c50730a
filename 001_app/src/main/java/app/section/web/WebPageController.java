/*
 * Drives one web page section: it routes URLs to the web view, a native view, another app or a new
 * window, and reports progress to SectionListeners. The constructor wires JavaScript bridges, an
 * injection bucket and interceptors, all resolved from Koin with this controller's scopeId, into
 * the host WebSection, then queues a script that calls BuildSectionBridge on DOMContentLoaded.
 * load starts from the section's startingUrl; navigate and shouldOverrideUrl handle later URLs,
 * handing native ones to loadNative and external ones to handleExternalUrl. loadState records
 * which kind of content is loading and decides whether loadNative must blank the web view first.
 */
package app.section.web;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.config2.ConfigUtils;
import app.main.SectionStateObserver;
import app.config2.CustomExternalLinkPolitic;
import app.core2.ItemCollection;
import app.core2.ItemListView;
import app.core2.NativeUrlHandler;
import app.injection.Injection;
import app.injection.InjectionBucket;
import app.injection.ScriptInjection;
import app.section.listeners.SectionListener;
import app.webview.util.UtilsKt;

import kotlin.Unit;

import kotlin.collections.ArrayDeque;

import com.mivario.mobile.framework.experimental.ExperimentalFlags;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.shop.orchestra.app.R;

import di.KoinApp;
import di.KoinScopeOwner;
import di.KoinScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import jsbridge.JsBridge;

import matching.UrlMatcher;

import org.koin.core.parameter.ParametersHolderKt;

import app.section.LoginSectionCallback;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

import text.StringUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;

public final class WebPageController implements KoinApp {

    /**
     * Typed as Host but cast to WebSection at every use, so it must be the WebSection passed to
     * the constructor.
     */
    public final Host view;
    /**
     * Passed as the Koin parameter whenever InjectionBucket or ItemListView is resolved for this
     * page.
     */
    public final int scopeId;
    public final WebPageConfig config;
    public SectionStateObserver stateObserver;
    /**
     * Both matchers start null; shouldOverrideUrl treats a null matcher as matching nothing, and a
     * match on either one stops the load while hiding progress.
     */
    public UrlMatcher handledUrlMatcher;
    public UrlMatcher interceptUrlMatcher;
    /**
     * Callback targets for page events; each event is delivered by running a Function1 over them
     * with UtilsKt.forEachItem.
     */
    public final ArrayList<SectionListener> listeners;
    /**
     * Each native URL is pushed at the front before loadNative runs, so the newest one is first.
     */
    public final ArrayDeque<String> nativeUrlQueue;
    /**
     * NOT_LOADED after construction, LOADING_URL once a web load starts, LOADING_NATIVE_URL while a
     * native view is built, and LOADING_NATIVE_HTML after native listeners ran. loadNative treats
     * LOADING_HTML like LOADING_URL.
     */
    public LoadState loadState;
    public boolean readyFlag;
    public boolean loadingFlag;
    /**
     * Set to true after each web view loadUrl started by load or navigate.
     */
    public boolean redirectFlag;

    /**
     * Run over listeners at the start of shouldOverrideUrl; it only passes the listener and url to
     * Intrinsics2.checkParameter.
     */
    public static final class NoOpUrlListener extends Lambda implements Function1 {
        public final String url;

        public NoOpUrlListener(String url) {
            super(1);
            this.url = url;
        }

        @Override
        public final Object invoke(Object obj) {
            SectionListener it = (SectionListener) obj;
            Intrinsics2.checkParameter(it, "it");
            Intrinsics2.checkParameter(url, "url");
            return Unit.INSTANCE;
        }
    }

    /**
     * Order matters: scopeId is assigned before the Koin lookups and dispatchEvent read it, and
     * the bridges are added before the injected script is queued.
     */
    public WebPageController(WebSection host, int scopeId, WebPageConfig config) {
        view = host;
        this.scopeId = scopeId;
        this.config = config;
        listeners = new ArrayList<>();
        nativeUrlQueue = new ArrayDeque<>();
        loadState = LoadState.NOT_LOADED;

        // When the controller is a KoinScopeOwner its own scope serves each lookup; otherwise the
        // root scope of its Koin instance does.
        boolean isScopeOwner = (Object) this instanceof KoinScopeOwner;
        ItemCollection itemCollection = (ItemCollection) (isScopeOwner ? ((KoinScopeOwner) (Object) this).getScope()
                : KoinApp.KoinContext.getKoin(this).scopeRegistry.rootScope)
                .get(null, Reflection.classOf(ItemCollection.class), null);
        // Every bridge in the collection is added to the section as a JavaScript interface.
        ArrayList<JsBridge> bridges = (ArrayList<JsBridge>) itemCollection.getAll();
        for (JsBridge bridge : bridges) {
            ((WebSection) view).addJsInterface(bridge);
        }

        // The factory supplies parametersOf(scopeId), the same parameter dispatchEvent passes when
        // it resolves InjectionBucket.
        WebPageStateFactory pageStateFactory = new WebPageStateFactory(this);
        InjectionBucket injectionBucket = (InjectionBucket) (isScopeOwner ? ((KoinScopeOwner) (Object) this).getScope()
                : KoinApp.KoinContext.getKoin(this).scopeRegistry.rootScope)
                .get(pageStateFactory, Reflection.classOf(InjectionBucket.class), null);
        WebSection injectionSection = (WebSection) view;
        Intrinsics2.checkParameter(injectionBucket, "injectionsTome");
        injectionSection.webView.setInjectionTome(injectionBucket);

        WebPageScopeFactory listenerSc = new WebPageScopeFactory(this);
        ItemListView iListener = (ItemListView) (isScopeOwner ? ((KoinScopeOwner) (Object) this).getScope()
                : KoinApp.KoinContext.getKoin(this).scopeRegistry.rootScope)
                .get(listenerSc, Reflection.classOf(ItemListView.class), null);
        WebSection interceptorSection = (WebSection) view;
        Intrinsics2.checkParameter(iListener, "interceptorTome");
        interceptorSection.webView.setInterceptors(iListener);

        BuildSectionBridge buildSectionBridge = new BuildSectionBridge(this);
        ((WebSection) view).addJsInterface(buildSectionBridge);

        // window.bryj_build_section must match BuildSectionBridge.getName; the page reports its
        // URL once its DOM is built.
        String script = "window.addEventListener('DOMContentLoaded', event => {\n" +
                "    window.bryj_build_section.reportDOMContentLoaded(document.location.href);\n" +
                "});";
        ScriptInjection scriptInj = new ScriptInjection(script, Injection.InjectionPhase.Start);
        dispatchEvent(scriptInj);
    }

    /**
     * Opens startingUrl: a URL whose scheme is native goes to loadNative, and anything else,
     * including a URL parseUri cannot read, loads in the web view after any native view is closed.
     */
    public final void load() {
        // Shown before either branch; loadNative hides it again once a native view is built.
        showProgress();

        WebSection section = (WebSection) view;

        String url = section.startingUrl;

        String scheme;
        Intrinsics2.checkParameter(url, "url");
        URI parsed = UtilsKt.parseUri(url);
        // When parseUri gives null, scheme stays null and the URL is treated as a web URL.
        if (parsed == null) {
            scheme = null;
        } else {
            String sparsed = parsed.getScheme();
            scheme = sparsed;
        }

        boolean startingNativeUrl = Intrinsics2.areEqual(scheme, "native");

        if (startingNativeUrl) {
            nativeUrlQueue.addFirst(url);
            loadNative(url);
        } else {
            // The state is set before loadUrl so a native URL arriving during this load makes
            // loadNative blank the web view.
            loadState = LoadState.LOADING_URL;
            section.closeNativeView();
            section.getClass();
            section.webView.loadUrl(url);
            redirectFlag = true;
        }
    }

    /**
     * Adds an injection to the InjectionBucket resolved with parametersOf(scopeId), built by the
     * local ScopeSupplier from the current scopeId.
     */
    public final void dispatchEvent(Injection injection) {
        final class ScopeSupplier extends Lambda implements Function0 {
            public ScopeSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ParametersHolderKt.parametersOf(scopeId);
            }
        }

        ScopeSupplier supplier = new ScopeSupplier();

        boolean isScopeOwner = (Object) this instanceof KoinScopeOwner;
        InjectionBucket injectionBucket = (InjectionBucket) (isScopeOwner ? ((KoinScopeOwner) (Object) this).getScope()
                : KoinApp.KoinContext.getKoin(this).scopeRegistry.rootScope)
                .get(supplier, Reflection.classOf(InjectionBucket.class), null);
        injectionBucket.addInjection(injection);
    }

    /**
     * Returns true when the URL was handled here and the web view must not load it, false when it
     * should load normally. Checks run in this order and the first hit wins: native scheme,
     * handled or intercept matcher, contact scheme, intent prefix, then a matching custom link
     * politic.
     */
    public final boolean shouldOverrideUrl(String url) {
        UtilsKt.forEachItem(listeners, new NoOpUrlListener(url));

        boolean isNative;
        Intrinsics2.checkParameter(url, "url");
        URI parsed = UtilsKt.parseUri(url);

        String scheme;
        if (parsed == null) {
            scheme = null;
        } else {
            String s = parsed.getScheme();
            scheme = s;
        }

        // Native URLs return before showProgress is called.
        isNative = Intrinsics2.areEqual(scheme, "native");
        if (isNative) {
            nativeUrlQueue.addFirst(url);
            loadNative(url);
            return true;
        }

        boolean intercept;

        UrlMatcher handled = handledUrlMatcher;
        if (handled == null || !handled.matches(url)) {
            intercept = false;
        } else {
            intercept = true;
        }

        if (!intercept) {
            UrlMatcher interceptMatcher = interceptUrlMatcher;
            if (interceptMatcher != null && interceptMatcher.matches(url)) {
                intercept = true;
            } else {
                intercept = false;
            }
        }

        final boolean finalInt;
        // Intercepted URLs hide progress and return true; every other URL calls showProgress here,
        // and the branches below hide it again when they hand the URL off.
        if (intercept) {
            finalInt = true;
        } else {
            showProgress();
            finalInt = false;
        }
        if (finalInt) {
            WebSection section = (WebSection) view;
            section.hideProgress();
            return true;
        }

        boolean contact = UtilsKt.isContactScheme(url);

        if (contact) {
            WebSection section = (WebSection) view;
            section.getClass();
            Context context = section.context;
            UtilsKt.openUrl(context, url);
            section.hideProgress();
            return true;
        }

        boolean isIntent = StringUtils.startsWith(url, "intent", false);

        if (isIntent) {
            WebSection section = (WebSection) view;
            section.getClass();
            Context context = section.context;
            CustomizableWebView webView = section.webView;
            UtilsKt.openIntentUrl(context, webView, url);
            section.hideProgress();
            return true;
        }

        // The first custom politic whose pattern matches decides; only whether one matched counts
        // here, since handleExternalUrl searches again to read its politic.
        Iterator<CustomExternalLinkPolitic> it = config.externalLinkPolitic.custom.iterator();
        CustomExternalLinkPolitic matched = null;
        while (it.hasNext()) {
            Object curr = it.next();
            boolean b = ((CustomExternalLinkPolitic) curr).url.matches(url);
            if (b) {
                matched = (CustomExternalLinkPolitic) curr;
                break;
            }
        }
        boolean isCustom = matched != null;

        if (isCustom) {
            this.handleExternalUrl(url);
            return true;
        }
        // No rule matched: progress stays shown and navigate loads the URL itself.
        return false;
    }

    /**
     * A page opened a new window (window.open or a target=_blank link), whose web view the section
     * keeps in newWindowView: the link politics decide where its URL opens.
     */
    public final void openNewWindow(String url) {
        handleExternalUrl(url);
    }

    /**
     * Loads url in the web view only when shouldOverrideUrl returns false, setting LOADING_URL and
     * closing any native view first, as load does.
     */
    public final void navigate(String url) {
        Intrinsics2.checkParameter(url, "url");
        boolean override = shouldOverrideUrl(url);
        if (!override) {
            loadState = LoadState.LOADING_URL;
            ((WebSection) view).closeNativeView();
            WebSection section = (WebSection) view;

            section.getClass();
            section.webView.loadUrl(url);

            redirectFlag = true;
        }
    }

    /**
     * Does nothing unless shouldShowTransitionLoader is set. The progress view comes from the
     * section callback and is added only while the container is empty, so repeated calls never
     * stack views; with no callback set, the method ends in a throw.
     */
    public final void showProgress() {
        boolean b = config.shouldShowTransitionLoader;
        if (b) {
            WebSection section = (WebSection) view;
            ViewGroup progress = section.progressContainer;
            Intrinsics2.checkExpression(progress, "progress");
            section.visibilityHelper.getClass();
            progress.setVisibility(View.VISIBLE);
            int childCnt = progress.getChildCount();
            if (childCnt == 0) {
                LoginSectionCallback sDel = section.callback;
                if (sDel != null) {
                    View progressView = sDel.getProgressView();
                    progress.addView(progressView);
                } else {
                    Intrinsics2.throwUninitialized("sectionProgressDelegate");
                    throw null;
                }
            }
        }
    }

    /**
     * Routes a URL that should not load as a normal page: contact URLs go to openUrl, intent URLs
     * to openIntentUrl, and the rest by link politic. A matching custom politic is used as is;
     * when none matches, or its politic is 0, the host of url is compared with the host of
     * startingUrl to pick sameDomain or differentDomain. Progress is hidden at the end in every
     * branch.
     */
    public final void handleExternalUrl(String url) {
        Intrinsics2.checkParameter(url, "url");
        boolean contact = UtilsKt.isContactScheme(url);

        Context context;
        if (contact) {
            WebSection section = (WebSection) view;
            section.getClass();
            context = section.context;
            UtilsKt.openUrl(context, url);
        } else {
            boolean isIntent = StringUtils.startsWith(url, "intent", false);

            if (!isIntent) {
                Iterator<CustomExternalLinkPolitic> it = config.externalLinkPolitic.custom.iterator();
                CustomExternalLinkPolitic matched = null;
                while (it.hasNext()) {
                    Object curr = it.next();
                    boolean b = ((CustomExternalLinkPolitic) curr).url.matches(url);
                    if (b) {
                        matched = (CustomExternalLinkPolitic) curr;
                        break;
                    }
                }
                boolean doesMatch = matched == null ? false : true;

                int politic;

                if (doesMatch) {
                    politic = matched.politic;
                } else {
                    politic = 0;
                }

                // No custom politic set: choose by whether the link stays on the starting host.
                if (politic == 0) {
                    URI parsed2 = UtilsKt.parseUri(((WebSection) view).startingUrl);

                    final String d2;
                    if (parsed2 == null) {
                        d2 = null;
                    } else {
                        String x2 = parsed2.getHost();
                        d2 = x2;
                    }

                    URI inParsed = UtilsKt.parseUri(url);

                    final String in;
                    if (inParsed == null) {
                        in = null;
                    } else {
                        String y = inParsed.getHost();
                        in = y;
                    }

                    boolean matches = Intrinsics2.areEqual(d2, in);
                    if (matches) {
                        politic = config.externalLinkPolitic.sameDomain;
                    } else {
                        politic = config.externalLinkPolitic.differentDomain;
                    }
                }

                // The politic is mapped through ConfigUtils.decrement: 0 loads url in the main web
                // view, 1 opens it internally, 2 externally, 3 asks first with a dialog; any other
                // result does nothing beyond hiding progress.
                int politicType = ConfigUtils.decrement(politic);

                if (politicType != 0) {
                    switch (politicType) {
                        case 1: {
                            WebSection section = (WebSection) view;
                            section.getClass();
                            // newWindowView is the window the page opened; it is handed over with
                            // the main web view's user agent and then cleared so it is not reused,
                            // and case 2 does the same through openExternally.
                            CustomizableWebView newWindow = section.newWindowView;
                            CustomizableWebView sWebView = section.webView;
                            android.webkit.WebSettings settings2 = sWebView.getSettings();
                            String userAgent = settings2.getUserAgentString();
                            Intrinsics2.checkExpression(userAgent, "webView.settings.userAgentString");
                            section.injected.openInternally(newWindow, url, userAgent);
                            section.newWindowView = null;
                            break;
                        }
                        case 2: {
                            WebSection webSection = ((WebSection) view);
                            webSection.getClass();
                            CustomizableWebView newWindow = webSection.newWindowView;
                            CustomizableWebView webView2 = webSection.webView;
                            android.webkit.WebSettings settings3 = webView2.getSettings();
                            String userAgent2 = settings3.getUserAgentString();
                            Intrinsics2.checkExpression(userAgent2, "webView.settings.userAgentString");
                            webSection.injected.openExternally(newWindow, url, userAgent2);
                            webSection.newWindowView = null;
                            break;
                        }
                        case 3: {
                            WebSection webSection = ((WebSection) view);
                            webSection.getClass();
                            Context context4 = webSection.context;
                            AlertDialog.Builder builder = new AlertDialog.Builder(context4);
                            builder.setMessage(context4.getText(R.string.about_to_leave_to_browser));

                            // The positive button opens url through DialogClickListener kind 0;
                            // the negative button's listener has an empty body.
                            DialogClickListener res = new DialogClickListener(webSection, 0, url);

                            builder.setPositiveButton(R.string.open_in_browser, res);

                            NoOpDialogListener l2 = new NoOpDialogListener();

                            builder.setNegativeButton(R.string.stay_in_app, l2);

                            builder.create().show();
                            break;
                        }
                    }
                } else {
                    WebSection webSection = (WebSection) view;
                    webSection.getClass();
                    CustomizableWebView browser = webSection.webView;
                    browser.loadUrl(url);
                }
            } else {
                WebSection section = (WebSection) view;
                section.getClass();
                Context context5 = section.context;
                CustomizableWebView b = section.webView;
                UtilsKt.openIntentUrl(context5, b, url);
            }
        }

        WebSection section = (WebSection) view;
        section.hideProgress();
    }

    /**
     * Switches the section to a native view for nativeUrl, then tells each listener the URL is
     * loading and then loaded. If web content was loading, the web view is first sent to
     * about:blank and its history cleared.
     */
    public final void loadNative(String nativeUrl) {
        LoadState hist = loadState;
        int histV;
        if (hist == null) {
            throw null;
        }
        switch (hist) {
            case LOADING_URL:
            case LOADING_HTML:
                histV = 1;
                break;
            default:
                histV = 0;
                break;
        }

        if (histV != 0) {
            WebSection section = (WebSection) view;
            WebView internalErrorRef = section.webView;
            internalErrorRef.loadUrl("about:blank");
            internalErrorRef.clearHistory();
        }
        // LOADING_NATIVE_URL holds only while the view is built and listeners run; the method ends
        // with LOADING_NATIVE_HTML.
        loadState = LoadState.LOADING_NATIVE_URL;
        WebSection host = (WebSection) view;
        host.getClass();
        Intrinsics2.checkParameter(nativeUrl, "url");
        ExperimentalFlags.Companion flags = ExperimentalFlags.Companion;
        ExperimentalFlags instance = flags.get();
        boolean supported = instance.getSupportNativeSchemaUrls();
        // The view is built only when supportNativeSchemaUrls is on. Otherwise nothing is shown,
        // yet the state still moves to LOADING_NATIVE_HTML and listeners get both callbacks.
        if (supported) {
            host.host.hideButtons();
            // NativeUrlHandler is resolved from the host's scope when the host is a
            // KoinScopeOwner, else from the root scope.
            NativeUrlHandler urlHandler = (NativeUrlHandler) (host instanceof KoinScopeOwner
                    ? ((KoinScopeOwner) host).getScope()
                    : KoinApp.KoinContext.getKoin(this).scopeRegistry.rootScope)
                    .get(null, Reflection.classOf(NativeUrlHandler.class), null);
            int id = host.sectionId;
            // The handler builds the view from the section id and the native URL; the section's
            // bridge then holds it and nativeViewContainer is made visible.
            View nativeContentView = urlHandler.createView(id, nativeUrl);

            WebSectionBridge bridge = host.getWebEngine();
            bridge.setNativeView(nativeContentView);

            WebSection mentSection = bridge.getSection();
            View nativeView = mentSection.nativeViewContainer;
            nativeView.setVisibility(View.VISIBLE);

            host.hideProgress();
        }
        // Each listener gets onUrlLoading in a first pass, then onUrlLoaded in a second pass.
        LoadUrlListener loadingListener = new LoadUrlListener(nativeUrl);
        UtilsKt.forEachItem(listeners, loadingListener);
        UrlCallbackListener loadedListener = new UrlCallbackListener(nativeUrl);
        UtilsKt.forEachItem(listeners, loadedListener);
        loadState = LoadState.LOADING_NATIVE_HTML;
    }

    /**
     * Resolves through KoinApp.KoinContext, the same source the constructor uses when this is not
     * a KoinScopeOwner.
     */
    @Override
    public final KoinScope getKoin() {
        return KoinApp.KoinContext.getKoin(this);
    }

    /**
     * Calls onUrlLoading with the native URL it was built with.
     */
    public static final class LoadUrlListener extends Lambda implements Function1 {

        public final String url;

        public LoadUrlListener(String nativeUrl) {
            super(1);
            url = nativeUrl;
        }

        @Override
        public final Object invoke(Object obj) {
            SectionListener listener = (SectionListener) obj;
            Intrinsics2.checkParameter(listener, "it");
            String nUrl = url;
            listener.onUrlLoading(nUrl);
            return Unit.INSTANCE;
        }
    }

    /**
     * Calls onUrlLoaded with the native URL; run only after every listener has had
     * LoadUrlListener.
     */
    public static final class UrlCallbackListener extends Lambda implements Function1 {

        public final String url;

        public UrlCallbackListener(String nativeUrl) {
            super(1);
            this.url = nativeUrl;
        }

        @Override
        public final Object invoke(Object obj) {
            SectionListener listener = (SectionListener) obj;
            Intrinsics2.checkParameter(listener, "it");
            listener.onUrlLoaded(url);
            return Unit.INSTANCE;
        }
    }

    /**
     * Member-free type for the view field; the controller casts it to WebSection before each use.
     */
    public interface Host {
    }
}
