/*
 * A WebView set up for in-app pages. It enables JavaScript, registers the Campaign, Privacy and
 * Device bridges, and sends page console output to the Logger at a matching level. At every page
 * start and finish it evaluates a script that builds a Grow object from those bridges and the
 * stored safe-area insets; after a page finishes, it also appends the bundled font CSS. The four
 * inset fields are the only shared state: the insets listener writes them on API 28 and above, and
 * loadScriptVariable reads them.
 */
package ai.meldavex.inapp;

import app.main.CountryCodes;

import ai.meldavex.grow.R;
import ai.meldavex.util.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.DisplayCutout;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class WebView extends android.webkit.WebView {
    /**
     * Pixel insets from the last display cutout seen. They stay 0 below API 28 and until insets
     * with a cutout arrive.
     */
    private int safeAreaBottom;
    private int safeAreaLeft;
    private int safeAreaRight;
    private int safeAreaTop;
    private final Logger logger;

    // Reads the bundled font CSS and appends it to the page as a <style> node.
    private final void injectFontsCSS(android.webkit.WebView view) {
        String font;
        // The resource stream is closed once its text is read.
        try (InputStream stream = getContext().getResources().openRawResource(R.raw.fonts)) {
            InputStreamReader inputStreamReader = new InputStreamReader(stream, Charsets.UTF_8);

            // Reads the whole resource as UTF-8 text through an 8192-character buffer.
            font = TextStreamsKt.readText(new BufferedReader(inputStreamReader, 0x2000));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        // The CSS text goes verbatim between single quotes, so the resource must not contain
        // characters that would end that JavaScript string literal.
        String js_function = "javascript:(function() { \n        var node = document.createElement('style');\n        node.type = 'text/css';\n        node.innerHTML = '" + font + "';\n        document.head.appendChild(node);\n        })()";
        // trimIndent removes the common leading indentation, and loading a javascript: URL runs
        // the function in the current document, where it needs document.head to exist.
        view.loadUrl(StringsKt.trimIndent(js_function));
    }

    // Exposes the registered interfaces and the safe area insets to the page as the global Grow object.
    private final void loadScriptVariable() {
        // Grow is reassigned on every call, so each run builds a fresh object. Each bridge is
        // copied only if the page can see its global, so a missing bridge leaves its member
        // undefined.
        String string = CountryCodes.joinStrings(CountryCodes.joinStrings("Grow = {};if(typeof(Device) !== 'undefined') {  Grow.Device = Device;};", "if(typeof(Privacy) !== 'undefined') {"), "  Grow.Privacy = Privacy;");

        string = CountryCodes.joinStrings(CountryCodes.joinStrings(string, "};"), "if(typeof(Campaign) !== 'undefined') {");
        string = CountryCodes.joinStrings(CountryCodes.joinStrings(string, "  Grow.Campaign = Campaign;"), "};");
        string = CountryCodes.joinStrings(CountryCodes.joinStrings(string, "Grow.View = {"), "    safeAreaInsets: {");

        // Each inset is written as a plain number; a top cutout inset of 80 produces the text "top
        // : 80,".
        string += "       top : " + this.safeAreaTop + ",";
        string += "        bottom : " + this.safeAreaBottom + ",";
        string += "        left : " + this.safeAreaLeft + ",";
        string += "        right :" + this.safeAreaRight + ",";
        string = CountryCodes.joinStrings(string, "    }") + "};";

        // The result is discarded through the null callback; evaluateJavascript must be called on
        // the UI thread, where WebViewClient callbacks run.
        this.evaluateJavascript(string,null);
    }

    public WebView(Context context, DeviceJavascriptInterface deviceJavascriptInterface, GrowJavascriptInterface growJavascriptInterface, PrivacyJavascriptInterface privacyJavascriptInterface, Logger logger) {
        super(context);
        this.logger = logger;
        setGrowWebViewProperties(deviceJavascriptInterface, growJavascriptInterface, privacyJavascriptInterface);
        // DisplayCutout needs API 28, so older devices register no listener and the page always
        // sees zero insets.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        // Remember the display cutout insets so the page can lay out around them.
        setOnApplyWindowInsetsListener((view, insets) -> {
            // Insets without a cutout leave the previous values unchanged rather than resetting
            // them to zero.
            if (insets.getDisplayCutout() != null) {
                DisplayCutout displayCutout = insets.getDisplayCutout();
                safeAreaTop = displayCutout.getSafeInsetTop();
                safeAreaBottom = displayCutout.getSafeInsetBottom();
                safeAreaLeft = displayCutout.getSafeInsetLeft();
                safeAreaRight = displayCutout.getSafeInsetRight();
            }
            // Passing the insets to the default handling keeps the view's normal inset behavior;
            // the fields are only recorded on the way.
            return WebView.this.onApplyWindowInsets(insets);
        });
    }

    // Default-argument constructor: bit 16 of the mask means the logger was left out.
    public WebView(Context context, DeviceJavascriptInterface deviceJavascriptInterface, GrowJavascriptInterface growJavascriptInterface, PrivacyJavascriptInterface privacyJavascriptInterface, Logger logger, int mask, DefaultConstructorMarker marker) {
        this(context, deviceJavascriptInterface, growJavascriptInterface, privacyJavascriptInterface, (mask & 0x10) != 0 ? null : logger);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final void setGrowWebViewProperties(DeviceJavascriptInterface deviceJavascriptInterface, GrowJavascriptInterface growJavascriptInterface, PrivacyJavascriptInterface privacyJavascriptInterface) {
        // JavaScript must be on for the bridges and for both injected scripts to work.
        getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport setting, this lays the page out at its declared viewport
        // width and zooms out to fit it.
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setSupportMultipleWindows(true);
        // Lets page media start playing without a user tap.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        // These names are the globals that the Grow script checks with typeof, so a renamed bridge
        // must also be renamed in loadScriptVariable.
        addJavascriptInterface(growJavascriptInterface, "Campaign");
        addJavascriptInterface(privacyJavascriptInterface, "Privacy");
        addJavascriptInterface(deviceJavascriptInterface, "Device");
        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger logger = WebView.this.logger;
                // Returning false leaves the message to the WebView's default console handling
                // when no logger was given.
                if (logger == null) {
                    return false;
                }
                String sourceId = consoleMessage.sourceId();
                int lineNumber = consoleMessage.lineNumber();
                String message = consoleMessage.message();
                String logMessage = "(" + sourceId + ":" + lineNumber + ") " + message;
                ConsoleMessage.MessageLevel level = consoleMessage.messageLevel();
                if (level != null) {
                    // Returning true marks the message as handled. Levels not listed are dropped
                    // but still reported as handled.
                    switch (level) {
                        case TIP:
                        case LOG:
                            logger.i(logMessage);
                            return true;
                        case WARNING:
                            logger.w(logMessage);
                            return true;
                        case ERROR:
                            logger.e(logMessage);
                            return true;
                        case DEBUG:
                            logger.d(logMessage);
                            return true;
                        default:
                            return true;
                    }
                }
                // A message with no level is logged at debug.
                logger.d(logMessage);
                return true;
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view,String url) {
                super.onPageFinished(view, url);
                // The Grow object is rebuilt after the page has loaded, so it carries the inset
                // values current at that moment, and the fonts are injected only then, once the
                // document head exists.
                loadScriptVariable();
                injectFontsCSS(view);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                // Building Grow at page start as well makes the object available before loading
                // finishes.
                loadScriptVariable();
            }
        });
    }
}
