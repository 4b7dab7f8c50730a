/*
 * Finds a Locale's script subtag after filling in likely subtags, so a locale given only as a
 * language still yields a script. On API 24 and later it uses android.icu.util.ULocale through
 * ULocaleHelper. Below that it calls libcore.icu.ICU.addLikelySubtags by reflection, with the
 * Method looked up once in the static block, and LocaleHelper reads the script.
 */
package app.bidi;

import android.icu.util.ULocale;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class ICUCompat {
    /**
     * Set only on API levels below 24.
     */
    public static Method addLikelySubtagsMethod;

    public static String getScriptForLocale(Locale locale) {
        String script;
        if(Build.VERSION.SDK_INT >= 24) {
            script = ULocaleHelper.getScript3(ULocaleHelper.addLikelySubtags(ULocaleHelper.forLocale(locale)));
        } else {
            try {
                Object[] args = new Object[]{locale};
                Locale fullyExpLocale = (Locale)addLikelySubtagsMethod.invoke(null, args);
                script = LocaleHelper.getScript2(fullyExpLocale);
            } catch (InvocationTargetException e) {
                Log.w("ICUCompat", e);
                script = LocaleHelper.getScript2(locale);
            } catch (IllegalAccessException e) {
                Log.w("ICUCompat", e);
                script = LocaleHelper.getScript2(locale);
            }
        }

        return script;
    }

    static {
        if(Build.VERSION.SDK_INT < 24) {
            try {
                Class icuClass = Class.forName("libcore.icu.ICU");
                addLikelySubtagsMethod = icuClass.getMethod("addLikelySubtags", new Class[]{Locale.class});
            } catch (Exception e) {
                // A missing class or method makes class initialization fail, so the first use of
                // ICUCompat throws.
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class LocaleHelper {
        public static String getScript2(Locale locale) {
            return locale.getScript();
        }
    }

    public static final class ULocaleHelper {
        public static ULocale forLocale(Locale locale) {
            return ULocale.forLocale(locale);
        }

        public static ULocale addLikelySubtags(Object icuLocale) {
            return ULocale.addLikelySubtags((ULocale)icuLocale);
        }

        public static String getScript3(Object icuLocale) {
            return ((ULocale)icuLocale).getScript();
        }
    }
}
