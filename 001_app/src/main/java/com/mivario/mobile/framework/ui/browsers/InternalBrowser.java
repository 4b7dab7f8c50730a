/*
 * Hosts a web view inside an inflated browser layout that also holds a progress bar. On load, it
 * adopts either a supplied web view or whatever view already carries the webView id. It then gives
 * that web view this browser's close, page-state and url-override delegates, plus its injection
 * list and interceptors, and loads the url. Script requests arriving through handleResult run in
 * that same web view, and the web view is destroyed when the browser leaves the window. goBack,
 * getCurrentUrl and handleResult read the webView field without a null check, so load must have
 * run first.
 */
package com.mivario.mobile.framework.ui.browsers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import browser.CloseWindowAction;
import browser.InternalPageStateListener;
import app.core2.InterceptorList;
import app.injection.InjectionRegistryImpl.InjectionList;
import app.injection.JsInjectionSingleShot;
import app.injection.ScriptCallback;
import app.mainscreen.MainScreenActivity;
import scripts.ScriptResultCallback;
import app.section.web.WebResourceLambda;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.shop.orchestra.app.R;

public final class InternalBrowser extends FrameLayout implements ScriptCallback {
  public final View progressBar;

  /**
   * One instance lives as long as this browser and is handed to each web view in load through
   * setInjectionTome, so a swapped-in web view gets the same injections.
   */
  public final InjectionList injectionTome = new InjectionList();


  /**
   * Like injectionTome, this single list is passed to every web view that load wires up.
   */
  public final InterceptorList interceptors = new InterceptorList();

  public Listener listener;

  public CustomizableWebView webView;

  public InternalBrowser(MainScreenActivity context) {
    super(context);
    View.inflate(getContext(), R.layout.separate_activity_browser, this);
    View findViewById = findViewById(R.id.pb_progress_bar);
    progressBar = findViewById;
  }

  public InternalBrowser(Context context, AttributeSet attrs) {
    super(context, attrs);
    View.inflate(getContext(), R.layout.separate_activity_browser, this);
    View findViewById = findViewById(R.id.pb_progress_bar);
    progressBar = findViewById;
  }

  /** Optionally swaps in the given web view, wires up its delegates and loads the url. */
  public final void load(WebView view, String url, String userAgent) {
    if (view != null) {
      // The old view with the webView id is removed before the new one is added. setId then gives
      // the new view that id, so the lookup below finds it and not the old one.
      removeView(findViewById(R.id.webView));
      addView(view);
      view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      view.setId(R.id.webView);
    }
    // A view must carry the webView id and be a CustomizableWebView. Otherwise the cast throws
    // ClassCastException, or the following settings call fails on null.
    View foundView = findViewById(R.id.webView);
    this.webView = (CustomizableWebView) foundView;
    // The whole user agent is replaced here. This discards the "; wv" removal and any prefix or
    // suffix that CustomizableWebView set earlier.
    this.webView.getSettings().setUserAgentString(userAgent);
    this.webView.setCustomCloseWindowDelegate(new CloseWindowAction(this));
    this.webView.setCustomPageStateListener(new InternalPageStateListener(this));
    this.webView.setCustomShouldOverrideUrl(new WebResourceLambda(1, this));
    this.webView.setInjectionTome(injectionTome);
    this.webView.setInterceptors(interceptors);
    // The url is loaded last, so the first navigation already sees every delegate set above.
    this.webView.loadUrl(url);
  }

  /** Navigates back in the web view history; returns false when there is nothing to go back to. */
  public final boolean goBack() {
    CustomizableWebView webView = this.webView;
    if (webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  public final String getCurrentUrl() {
    CustomizableWebView webView = this.webView;
    return webView.getUrl();
  }

  public final Listener getListener$framework_release() {
    return listener;
  }

  @Override
  public final void handleResult(JsInjectionSingleShot injection) {
    CustomizableWebView webView = this.webView;
    String script = injection.getScript();
    // The callback gets both the injection and this browser, so the script's result can be routed
    // back with its originating injection.
    ScriptResultCallback scriptResultCallback = new ScriptResultCallback(injection, this);
    webView.evaluateJavascript(script, scriptResultCallback);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    CustomizableWebView webView = this.webView;
    // Before load there is no web view of ours to destroy.
    if (webView != null) {
      webView.destroy();
    }
  }

  public final void setListener$framework_release(Listener listener) {
    this.listener = listener;
  }

  /** Hears the browser: a page asks to close it, a page starts (requested) and finishes (opened). */
  public interface Listener {
    void onClose();

    void onUrlOpened(String url);

    void onUrlRequested(String url);
  }
}
