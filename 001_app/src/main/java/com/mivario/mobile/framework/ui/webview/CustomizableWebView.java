/*
 * Extends WebView so that each constructor builds a DelegateHolder around an InjectionBridge,
 * fetches a WebChromeDelegate from Koin, applies fixed web settings and installs its own client,
 * chrome client and download listener, each given this view. Callers fill the holder afterwards
 * through the setCustom setters, setInterceptors and setInjectionTome. setInjectionTome also
 * builds the ScriptInjector that runs scripts by phase for a url. A download is reported as a
 * finished page load, and notifyPageUpdate reruns the Continuous scripts. Each press disables a
 * parent SwipeRefreshLayout, and a vertical overscroll re-enables it when pull-to-refresh is
 * allowed.
 */
package com.mivario.mobile.framework.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import di.KoinScope;
import app.core2.InterceptorList;
import app.core2.ItemListView;
import app.core2.WebChromeDelegate;
import delegate.DelegateHolder;
import delegate.DelegateHolder.InjectionTarget;
import app.webview.PageStateListener;
import dialog.CustomViewDelegate;
import dialog.JsDialogDelegate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.injection.Injection.InjectionPhase;
import app.injection.InjectionBucket;
import app.injection.InjectionRegistryImpl.InjectionList;
import app.injection.JsInjectionSingleShot;
import app.injection.JsInjectionSingleShot.SingleShotResultHandler;
import app.injection.ScriptCallback;
import runtime.Reflection;
import jsbridge.JsBridge;
import app.webview.listeners.CustomWebChromeClient;
import app.webview.listeners.CustomizableWebViewClient;
import app.webview.listeners.JsValueCallback;
import app.webview.listeners.WebViewDownloadListener;
import location.LocationDelegate;
import app.main.ValueInitializer;
import app.main.ScriptInjector;
import text.StringUtils;

import com.mivario.mobile.framework.experimental.ExperimentalFlags;

import di.KoinApp;
import di.KoinScopeOwner;

import java.util.ArrayList;
import java.util.List;

public final class CustomizableWebView extends WebView implements KoinApp {

  /**
   * getJsInterfaces returns this same list, not a copy, so callers change it in place.
   */
  public final ArrayList jsInterfaces;



  public CustomizableWebView wrappedView;

  public Function0<Unit> closeWindowDelegate;

  /**
   * This starts false, so onOverScrolled never re-enables a parent SwipeRefreshLayout until
   * setAllowPullToRefresh(true) is called.
   */
  public boolean allowPullToRefresh;

  public final DelegateHolder delegateHolder;

  public JsDialogDelegate jsDialogDelegate;

  public final WebChromeDelegate chromeDelegate;

  public LocationDelegate locationDelegate;

  /**
   * As an inner class, it evaluates scripts on the enclosing view. Each JsValueCallback receives
   * this bridge as its ScriptCallback, so results that lead to further single-shot injections come
   * back through handleResult here.
   */
  public final class InjectionBridge implements InjectionTarget, ScriptCallback {

    /** Runs a script and hands its result, with this bridge, to resultHandler. */
    @Override
    public final void injectScript(String script, Function2<? super String, ? super ScriptCallback, Unit> resultHandler) {
      CustomizableWebView.this.evaluateJavascript(script, new JsValueCallback(resultHandler, this));
    }

    @Override
    public final void handleResult(JsInjectionSingleShot injection) {
      // The single-shot injection's own script runs, and its result goes to a
      // SingleShotResultHandler wrapping that injection.
      CustomizableWebView.this.evaluateJavascript(injection.getScript(), new JsValueCallback(new SingleShotResultHandler(injection), this));
    }
  }

  public CustomizableWebView(Context context) {
    super(context);
    this.delegateHolder = new DelegateHolder(new InjectionBridge());
    this.jsDialogDelegate = new JsDialogDelegate();

    // Koin resolves the delegate from this view's own scope when it is a KoinScopeOwner, and from
    // the root scope of getKoin() otherwise. Both qualifier and parameters are passed as null.
    this.chromeDelegate = (WebChromeDelegate) ((Object) this instanceof KoinScopeOwner
        ? ((KoinScopeOwner) (Object) this).getScope()
        : getKoin().registry.rootScope)
        .get(null, Reflection.classOf(WebChromeDelegate.class), null);
    this.jsInterfaces = new ArrayList();
    // Settings are applied before the clients are installed. Both steps run after delegateHolder
    // and chromeDelegate are assigned, and each client receives this view.
    configureSettings();
    setWebViewClient(new CustomizableWebViewClient(this));
    setWebChromeClient(new CustomWebChromeClient(this));
    setDownloadListener(new WebViewDownloadListener(this));
  }

  /** Hands the download on and reports the page as fully loaded. */
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // The download details go to the chrome delegate first. Then the listener sees progress 100,
    // End-phase scripts run, and onPageFinished fires, in that order. Each step is skipped if its
    // delegate is null.
    chromeDelegate.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
    DelegateHolder delegateHolder = this.delegateHolder;
    PageStateListener pageStateListener = delegateHolder.pageStateListener;
    if (pageStateListener != null) {
      pageStateListener.onProgressChanged(100, url);
    }
    ScriptInjector scriptInjector = delegateHolder.injector;
    if (scriptInjector != null) {
      scriptInjector.injectScripts(url, InjectionPhase.End);
    }
    PageStateListener finishedListener = delegateHolder.pageStateListener;
    if (finishedListener != null) {
      finishedListener.onPageFinished(url);
    }
  }

  /** Runs the continuous injections again for the current page. */
  public final void notifyPageUpdate() {
    DelegateHolder delegateHolder = this.delegateHolder;

    String url = getUrl();
    // getUrl is null before anything has loaded; Continuous scripts then do not run. The injector
    // is null-checked because it exists only once setInjectionTome has run.
    if (url != null) {
      ScriptInjector scriptInjector = delegateHolder.injector;
      if (scriptInjector != null) {
        scriptInjector.injectScripts(url, InjectionPhase.Continuous);
      }
    }
  }

  /**
   * This constructor does the same setup as the context-only one, for creation with XML
   * attributes.
   */
  public CustomizableWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    delegateHolder = new DelegateHolder(new InjectionBridge());
    this.jsDialogDelegate = new JsDialogDelegate();

    this.chromeDelegate = (WebChromeDelegate) ((Object) this instanceof KoinScopeOwner
        ? ((KoinScopeOwner) (Object) this).getScope()
        : getKoin().registry.rootScope)
        .get(null, Reflection.classOf(WebChromeDelegate.class), null);

    this.jsInterfaces = new ArrayList();
    configureSettings();
    setWebViewClient(new CustomizableWebViewClient(this));
    setWebChromeClient(new CustomWebChromeClient(this));
    setDownloadListener(new WebViewDownloadListener(this));
  }

  public final void configureSettings() {
    // Third-party cookies are enabled for this view. Together with multiple windows and
    // JavaScriptCanOpenWindowsAutomatically, pages can open new windows without a user gesture.
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
    getSettings().setSupportMultipleWindows(true);
    getSettings().setJavaScriptEnabled(true);
    getSettings().setDomStorageEnabled(true);
    getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    getSettings().setLoadWithOverviewMode(true);
    getSettings().setUseWideViewPort(true);
    getSettings().setGeolocationEnabled(true);
    WebSettings settings = getSettings();
    String userAgentString = getSettings().getUserAgentString();
    // Drop the "; wv" WebView marker from the user agent.
    settings.setUserAgentString(StringUtils.replace(userAgentString, "; wv", ""));
    // Whether media needs a user gesture comes from the experimental flags, not from a fixed
    // value.
    getSettings().setMediaPlaybackRequiresUserGesture(ExperimentalFlags.Companion.get().getMediaPlaybackRequiresUserGesture());
  }

  public final boolean getAllowPullToRefresh() {
    return this.allowPullToRefresh;
  }

  public final InjectionBucket getInjectionTome() {
    InjectionBucket injectionBucket = this.delegateHolder.injectionTome;
    // When no tome has been set, each call returns a new empty InjectionList. That list is not
    // stored in the holder, so anything added to it is not kept.
    return injectionBucket == null ? new InjectionList() : injectionBucket;
  }

  public final ItemListView getInterceptors() {
    ItemListView itemListView = this.delegateHolder.interceptors;
    // This uses the same fallback as getInjectionTome: a new unstored InterceptorList each time
    // none is set.
    return itemListView == null ? new InterceptorList() : itemListView;
  }

  public final List<JsBridge> getJsInterfaces() {
return this.jsInterfaces;
}
  @Override
  public KoinScope getKoin() {
    return KoinApp.KoinContext.resolveKoin(this);
  }

  public final boolean getSupportsOpeningNewWindows() {
    return getSettings().supportMultipleWindows();
  }

  @Override
  public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    // Only a vertical clamp (clampedY) with pull-to-refresh allowed gets past this check. A
    // horizontal overscroll, or one while allowPullToRefresh is false, leaves the parent as it is.
    if (!clampedY || !this.allowPullToRefresh) {
return;
}
    // Pull-to-refresh is turned back on only after a vertical overscroll.
    ViewParent parent = getParent();
    if (parent instanceof SwipeRefreshLayout) {
      ((SwipeRefreshLayout) parent).setEnabled(true);
    }
  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public final boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);
    // Each ACTION_DOWN disables a parent SwipeRefreshLayout, so dragging inside the page does not
    // trigger a refresh. Only a later vertical overscroll in onOverScrolled turns it back on. A
    // null event skips this step.
    if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      ViewParent parent = getParent();
      if (parent instanceof SwipeRefreshLayout) {
        ((SwipeRefreshLayout) parent).setEnabled(false);
      }
    }
    // The event is reported as consumed whatever super.onTouchEvent returned.
    return true;
  }

  public final void setAllowPullToRefresh(boolean allowPullToRefresh) {
    this.allowPullToRefresh = allowPullToRefresh;
  }

  public final void setCustomCloseWindowDelegate(Function0<Unit> noArgFunction) {
    this.closeWindowDelegate = noArgFunction;
  }

  public final void setCustomNewWindowListener(Function2<? super String, ? super CustomizableWebView, Unit> newWindowListener) {
    this.delegateHolder.newWindowListener = newWindowListener;
  }

  public final void setCustomPageStateListener(PageStateListener pageStateListener) {
    this.delegateHolder.pageStateListener = pageStateListener;
  }

  public final void setCustomShouldOverrideUrl(Function1<? super WebResourceRequest, Boolean> shouldOverrideUrl) {
    this.delegateHolder.shouldOverrideUrl = shouldOverrideUrl;
  }

  public final void setCustomViewDelegate(CustomViewDelegate customViewDelegate) {

  }

  public final void setInjectionTome(InjectionBucket tome) {
    DelegateHolder delegateHolder = this.delegateHolder;

    delegateHolder.injectionTome = tome;
    // Each call builds a fresh ScriptInjector over the given tome, replacing any earlier one in
    // the holder. Its ValueInitializer wraps the same holder.
    ScriptInjector scriptInjector = new ScriptInjector(tome);
    scriptInjector.webView = new ValueInitializer(delegateHolder);
    delegateHolder.injector = scriptInjector;
  }

  public final void setInterceptors(ItemListView interceptorTome) {
    this.delegateHolder.interceptors = interceptorTome;
  }

  public final void setJsDialogDelegate(JsDialogDelegate delegate) {
    this.jsDialogDelegate = delegate;
  }

  public final void setLocationDelegate(LocationDelegate delegate) {
    this.locationDelegate = delegate;
  }

  public final void setSupportsOpeningNewWindows(boolean supportsOpeningNewWindows) {
    // This overrides the true value set in configureSettings. getSupportsOpeningNewWindows reads
    // the setting back.
    getSettings().setSupportMultipleWindows(supportsOpeningNewWindows);
  }

  public final void setUserAgentPrefix(String prefix) {
    // A single space joins the parts. For example, prefix "Foo" on "Mozilla/5.0 (X)" gives "Foo
    // Mozilla/5.0 (X)", and suffix "Foo" gives "Mozilla/5.0 (X) Foo". Repeated calls keep
    // stacking.
    getSettings().setUserAgentString(prefix + " " + getSettings().getUserAgentString());
  }

  public final void setUserAgentSuffix(String suffix) {
    WebSettings settings = getSettings();
    settings.setUserAgentString(settings.getUserAgentString() + " " + suffix);
  }

}
