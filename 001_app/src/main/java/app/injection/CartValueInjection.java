/*
 * Reads a cart count from the page and pushes it into a CartRepository2. The script finds the
 * element for the configured selector and evaluates to its inner HTML with line breaks,
 * parentheses, tags and edge whitespace removed. The result handler turns that text into a count.
 * matches() tracks page phases in the active flag, so the script matches only in the Continuous
 * phase outside a Start-to-End window. The static disabled flag switches off matching and handling
 * for every instance.
 */
package app.injection;

import app.common.AppConstants;
import app.core2.CartRepository2;
import app.webview.util.UtilsKt;
import com.mivario.mobile.framework.experimental.ExperimentalFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CartValueInjection implements Injection {
    public static final CartValueInjection.DefaultCartListener defaultListener = new CartValueInjection.DefaultCartListener();
    /**
     * Static, so setting it affects every instance at once.
     */
    public static boolean disabled;
    public final CartRepository2 cartRepository;
    /**
     * Starts true, is cleared by a Start phase and is set again by an End phase.
     */
    public boolean active;

    public final String selector;

    public CartValueInjection(String selector, CartRepository2 cartRepository) {
        Intrinsics.checkNotNullParameter(cartRepository, "cartRepository");
        this.selector = selector;
        this.cartRepository = cartRepository;
        this.active = true;
    }

    @Override
    public String getScript() {
        // The selector goes through AppConstants.escapeSelector before it is placed inside the
        // single-quoted querySelector argument.
        return "var sel = document.querySelector('" + AppConstants.escapeSelector(this.selector) + "'); if (sel) { sel.innerHTML.replace(/(\\r\\n|\\n|\\r|\\(|\\)|<[^>]+>|^\\s+|\\s+$)/gm, '') }";
    }

    @Override
    public Function2<String, ScriptCallback, Unit> getResultHandler() {
        final class CartValueHandler extends Lambda<Unit> implements Function2<String, ScriptCallback, Unit> {
            @Override
            public Unit invoke(String value, ScriptCallback callback) {
                Intrinsics.checkNotNullParameter(value, "value");
                Intrinsics.checkNotNullParameter(callback, "$noName_1");
                if (CartValueInjection.disabled) {
                    return Unit.INSTANCE;
                }
                final String stripped = UtilsKt.stripQuotes(value);
                // Example: a result that stripQuotes reduces to 3 parses, so setCount(3) is
                // called. Text that Integer.parseInt rejects leaves the count alone, except empty
                // text when the flag below is on.
                boolean isNumber = false;

                try {
                    Integer.parseInt(stripped);
                    isNumber = true;
                } catch (Exception e) {
                }

                if (isNumber) {
                    CartValueInjection.this.cartRepository.setCount(Integer.parseInt(UtilsKt.stripQuotes(value)));
                } else if (UtilsKt.stripQuotes(value).length() == 0 && ExperimentalFlags.Companion.get().getEmptyCartValueIsZero()) {
                    CartValueInjection.this.cartRepository.setCount(0);
                }

                return Unit.INSTANCE;
            }

            CartValueHandler() {
                super(2);
            }
        }
        return new CartValueHandler();
    }

    @Override
    public boolean matches(String url, Injection.InjectionPhase phase) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (disabled) {
            return false;
        } else {
            if (phase == Injection.InjectionPhase.Start) {
                this.active = false;
            }

            if (phase == Injection.InjectionPhase.End) {
                this.active = true;
            }

            // Example: Start followed by Continuous gives false; after End, Continuous gives true
            // again.
            return this.active && phase == Injection.InjectionPhase.Continuous;
        }
    }

    public interface CartListener {
    }

    public static final class DefaultCartListener implements CartValueInjection.CartListener {
    }
}
