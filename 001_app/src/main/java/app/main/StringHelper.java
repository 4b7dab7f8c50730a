/*
 * String-building helpers plus callback code. One callback reads the first column of the next
 * cursor row as a long, and another reports the app's target SDK level as text. A helper creates a
 * handler for a bean definition and saves it in a module under a key. The builder helpers append
 * into the caller's builder, so it is changed as a side effect.
 */
package app.main;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import com.google.android.material.textfield.TextInputLayout;
import components.VersionComponent;
import definition.BeanDefinition;
import logs.SyncLogger;
import factory.BoundHandler;
import org.koin.core.module.Module;
import sync.SyncRequests;

public final class StringHelper implements SyncRequests.SyncCallback, TextInputLayout.f_2, VersionComponent.Extractor {
    /**
     * Joins the parts in argument order, with number written as decimal text. ScriptInjector uses
     * it to build each try/catch wrapper.
     */
    public static String buildTryCatchScript(String start, String first, String second, int number, String end) {
        return new StringBuilder(start).append(first).append(second).append(number).append(end).toString();
    }

    /**
     * Returns the whole builder contents, not just the appended part: builder "ab", text "c" and
     * suffix ';' give "abc;".
     */
    public static String appendWithChar(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, String text, char suffix) {
        return appendWithChar(builder, text, suffix);
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The handler is already registered under key when returned. override is left to the container,
     * which checks it when the module is loaded.
     */
    public static BoundHandler createBoundHandler(BeanDefinition beanDefinition, Module moduleBuilder, String key, boolean override) {
        BoundHandler boundHandler = new BoundHandler(beanDefinition);
        moduleBuilder.saveMapping(key, boundHandler);
        return boundHandler;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        SyncLogger syncLogger = SyncRequests.logger;
        // On a fresh cursor, moveToNext moves to the first row. With no row the result is 0L, so
        // an empty result and a stored 0 look the same.
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return 0L;
    }

    public static String matchTypeName(int type) {
        if (type == 1) {
            return "Substring";
        }
        if (type == 2) {
            return "Prefix";
        }
        if (type == 3) {
            return "Suffix";
        }
        if (type == 4) {
            return "Equal";
        }
        return "null";
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo yields an empty string rather than null.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
