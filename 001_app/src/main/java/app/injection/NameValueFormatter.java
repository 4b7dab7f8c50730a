/*
 * Turns a ConfigCssItem into CSS rule text. It starts a builder with the selector and " {", then
 * has StringHelper.appendWithChar add the item's properties and the closing '}' character.
 */
package app.injection;

import app.config2.ConfigCssItem;
import app.main.StringHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameValueFormatter extends Lambda implements Function1 {

    public static final NameValueFormatter formatter = new NameValueFormatter();

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a ConfigCssItem fails this cast with ClassCastException.
        ConfigCssItem it = (ConfigCssItem) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return StringHelper.appendWithChar(new StringBuilder().append(it.selector).append(" {"), it.properties, '}');
    }

    public NameValueFormatter() {
        super(1);
    }
}
