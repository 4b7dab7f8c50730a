/*
 * configure turns each section's webContents CSS items into one rule text. It installs a
 * StyleSheetInterceptor with that text in the CartStorage slot at the section's position in
 * config.sections. The interceptor answers style sheet requests by fetching the file itself over
 * HttpURLConnection with the page's request headers, then serving the body followed by the rules.
 * A request it does not take, or a failed fetch, returns null, so the web view loads that resource
 * as usual.
 */
package router;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.config2.Config;
import app.config2.ConfigCssItem;
import app.config2.ConfigSection;
import app.core2.CartStorage;
import app.webview.RequestInterceptor;

import css.CssInterceptorManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * Gives each section whose config has CSS rules an interceptor that loads the page's style sheets
 * itself and appends those rules to them, so they apply from the first paint.
 */
public final class DefaultRouter implements CssInterceptorManager {
    public final CartStorage interceptors;

    public DefaultRouter(CartStorage interceptors) {
        this.interceptors = interceptors;
    }

    @Override
    public void configure(Config config) {
        // Advanced for every section, with or without rules, so index always equals the section's
        // position in config.sections.
        int index = 0;
        for (ConfigSection section : config.sections) {
            StringBuilder css = new StringBuilder();
            if (section.webContents != null) {
                for (ConfigCssItem item : section.webContents.css) {
                    // Selector "a" with properties "color:red" gives the line "a {color:red}";
                    // several items give one line each.
                    css.append(item.selector).append(" {").append(item.properties).append("}\n");
                }
            }
            // A section with no webContents or no items gets no setItems call, so whatever its
            // slot already held stays.
            if (css.length() > 0) {
                interceptors.getSection(index).setItems(Collections.singletonList(new StyleSheetInterceptor(css.toString())));
            }
            index++;
        }
    }

    /** Answers GET requests for .css files with the file as served plus the extra rules. */
    public static final class StyleSheetInterceptor implements RequestInterceptor {
        /**
         * Built once in configure; the same text is appended to every style sheet this section
         * loads.
         */
        public final String css;

        public StyleSheetInterceptor(String css) {
            this.css = css;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
            String path = request.getUrl().getPath();
            // The suffix check is case-sensitive and getPath leaves out the query, so "/a.css?v=2"
            // is taken but "/A.CSS" is not.
            if (!"GET".equals(request.getMethod()) || path == null || !path.endsWith(".css")) {
                return null;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl().toString()).openConnection();
                // The fetch carries the same headers the web view sent with its request.
                for (Map.Entry<String, String> header : request.getRequestHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                int status = connection.getResponseCode();
                // Any status but 200 returns null, and the web view then requests the file again
                // itself.
                if (status != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    return null;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream input = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        body.write(buffer, 0, read);
                    }
                }
                // The rules follow the whole file, so at equal specificity they override the
                // file's own rules.
                body.write(("\n" + css).getBytes(StandardCharsets.UTF_8));
                // The fetched bytes are kept as they came but labelled UTF-8.
                return new WebResourceResponse("text/css", "UTF-8", new ByteArrayInputStream(body.toByteArray()));
            } catch (IOException e) {
                // The web view then loads the style sheet itself, without the extra rules.
                return null;
            }
        }
    }
}
