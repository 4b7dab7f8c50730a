/*
 * Every slot but bridge is a plain mutable field, so a client reads the delegate set last, or null
 * before any setter runs. bridge is fixed at construction and serves the script injector.
 */
package delegate;

import android.webkit.WebResourceRequest;

import app.core2.ItemListView;
import app.injection.InjectionBucket;
import app.injection.ScriptCallback;
import app.main.ScriptInjector;
import app.webview.PageStateListener;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The delegates of one CustomizableWebView: the view's setters write them, its clients read them.
 * Each one may be null.
 */
public final class DelegateHolder {
    /** Runs scripts in the web view for the injector. */
    public final InjectionTarget bridge;
    public PageStateListener pageStateListener;
    public Function1<? super WebResourceRequest, Boolean> shouldOverrideUrl;
    /** Gets the URL of a new window and the web view made for it. */
    public Function2<? super String, ? super CustomizableWebView, Unit> newWindowListener;
    public InjectionBucket injectionTome;
    public ScriptInjector injector;
    public ItemListView interceptors;

    public DelegateHolder(InjectionTarget bridge) {
        this.bridge = bridge;
    }

    public interface InjectionTarget {
        /**
         * Returns nothing, so a script's outcome reaches the caller only through resultHandler,
         * called with a string and a ScriptCallback.
         */
        void injectScript(String script, Function2<? super String, ? super ScriptCallback, Unit> resultHandler);
    }
}
