/*
 * Loads the app's configuration JSON for the country saved in shared preferences and serves
 * individual settings. getConfig maps the saved country code to an environment name and runs a
 * ConfigBuildTask as a coroutine on the default dispatcher. It blocks the calling thread until
 * that task finishes, then returns the result or rethrows the task's failure. The other getters do
 * not use that result: they look up single keys in AppContextHolder and fall back to fixed text
 * when a key is absent.
 */
package com.mivario.orchestra.utils;

import app.core.BlockingCoroutine;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import configloader.ConfigBuildTask;
import configloader.ConfigBuilder;

import kotlin.Pair;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.ThreadLocalEventLoop;

import java.util.concurrent.locks.LockSupport;

import logging.Logger2;

import app.context.AppContextHolder;


public final class ConfigurationFileManagerImpl implements ConfigurationFileManager {

    /**
     * Keys looked up in AppContextHolder by the getters below.
     */
    public static final String ARTICLE_NOT_FOUND_TEXT_KEY = "article_not_found_text";

    public static final String ARTICLE_NOT_FOUND_TITLE_KEY = "article_not_found_title";

    public static final String CHANGE_COUNTRY_KEY = "change_country_string";

    public static final String HOME_URL_KEY = "home_url";

    public static final String SHARED_PREFS_NAME = "SHARED_PREFS";

    /**
     * SharedPreferences file and key holding the selected country code, such as "FR" or "BE-NL".
     */
    public static final String SP_COUNTRY_KEY = "COUNTRY_KEY";

    private final ConfigBuilder configBuilder;

    private final Context context;

    /**
     * Holds the JsonObject from the latest successful getConfig call; it stays null until then.
     */
    private JsonObject loadedJSON = null;

    public static final Companion Companion = new Companion();

    public ConfigurationFileManagerImpl(Context context) {
        this.context = context;
        this.configBuilder = new ConfigBuilder(context);
    }

    @Override // com.mivario.orchestra.utils.ConfigurationFileManager
    public JsonObject getConfig() {
        try {
            // For example, a saved country of "BE-NL" gives the environment "base-blnl".
            String environmentNameFromLang = getEnvironmentNameFromLang(getCountryFromSP());
            Logger2.INSTANCE.log("getConfig env name = " + environmentNameFromLang);
            ConfigBuilder configBuilder = this.configBuilder;
            // Builds the configuration on the dispatcher while blocking the calling thread.
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CompletedExceptionally failure = null;
            // The task builds the configuration for the chosen environment with this instance's
            // ConfigBuilder; its result becomes the coroutine's final state.
            ConfigBuildTask buildTask = new ConfigBuildTask(configBuilder, environmentNameFromLang, null);
            Thread thread = Thread.currentThread();
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            ContinuationInterceptor interceptor = dispatcher.get(interceptorKey);
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            EventLoop eventLoop;
            CoroutineContext coroutineContext;
            // With no interceptor, the thread-local event loop is fetched or created and added to
            // the context. Otherwise only an already-running loop on this thread is reused, which
            // may be null.
            if (interceptor == null) {
                eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
                coroutineContext = CoroutineContextKt.newCoroutineContext(emptyContext, dispatcher.plus(eventLoop));
                // If the merged context has no interceptor, the dispatcher is added so the
                // coroutine always has one to run on.
                if (coroutineContext != dispatcher && coroutineContext.get(interceptorKey) == null) {
                    coroutineContext = coroutineContext.plus(dispatcher);
                }
            } else {
                if (interceptor instanceof EventLoop) {
                    EventLoop interceptorLoop = (EventLoop) interceptor;
                }
                eventLoop = ThreadLocalEventLoop.INSTANCE.currentOrNull$kotlinx_coroutines_core();
                coroutineContext = CoroutineContextKt.newCoroutineContext(emptyContext, dispatcher);
                if (coroutineContext != dispatcher && coroutineContext.get(interceptorKey) == null) {
                    coroutineContext = coroutineContext.plus(dispatcher);
                }
            }
            // The coroutine records the calling thread and the event loop so the waiting loop
            // below can run events and park that thread.
            BlockingCoroutine coroutine = new BlockingCoroutine<>(coroutineContext, thread, eventLoop);
            coroutine.start(CoroutineStart.DEFAULT, coroutine, buildTask);
            EventLoop blockingEventLoop = coroutine.eventLoop;
            if (blockingEventLoop != null) {
                // Marks the event loop as in use while this thread waits on it; the finally block
                // releases it.
                blockingEventLoop.incrementUseCount(false);
            }
            try {
                // Processes queued events and parks until the coroutine has completed.
                while (true) {
                    // An interrupt cancels the build and leaves by InterruptedException, which the
                    // outer catch rethrows unchanged.
                    if (Thread.interrupted()) {
                        InterruptedException interrupted = new InterruptedException();
                        coroutine.cancelCoroutine(interrupted);
                        throw interrupted;
                    }
                    // processNextEvent returns how long to wait before the next queued event; with
                    // no event loop the thread parks with no time limit.
                    long parkNanos = blockingEventLoop != null ? blockingEventLoop.processNextEvent() : Long.MAX_VALUE;
                    // The state is checked after events run, so a build that finished during
                    // processNextEvent exits without parking.
                    if (!(coroutine.state() instanceof Incomplete)) {
                        break;
                    }
                    // parkNanos may return early or spuriously, so the loop checks the interrupt
                    // flag and the state again.
                    LockSupport.parkNanos(coroutine, parkNanos);
                }
            } finally {
                // Runs on every exit, including interruption, pairing with the incrementUseCount call
                // above.
                if (blockingEventLoop != null) {
                    blockingEventLoop.decrementUseCount(false);
                }
            }
            Object state = JobSupportKt.unboxState(coroutine.state());
            // A CompletedExceptionally state marks a failed build; its cause is rethrown instead of
            // returning a result.
            if (state instanceof CompletedExceptionally) {
                failure = (CompletedExceptionally) state;
            }
            if (failure != null) {
                throw failure.cause;
            }
            // A successful state is the JsonObject built by the task; it is cached in loadedJSON
            // and returned.
            return loadedJSON = (JsonObject) state;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including checked exceptions, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private final String getCountryFromSP() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(SHARED_PREFS_NAME, 0);
        String string = sharedPreferences.getString(SP_COUNTRY_KEY, "FR");
        // Any missing or null value falls back to "FR".
        return string != null ? string : "FR";
    }

    private final String getEnvironmentNameFromLang(String lang) {
        // Five codes have their own environment; any other code, such as "DE", uses "base-fr", the
        // same as "FR".
        return lang.equals("FR") ? "base-fr" : lang.equals("ES") ? "base-es" : lang.equals("GR") ? "base-gr" : lang.equals("BE-FR") ? "base-blfr" : lang.equals("BE-NL") ? "base-blnl" : "base-fr";
    }

    @Override // com.mivario.orchestra.utils.ConfigurationFileManager
    public String getChangeCountryString() {
        AppContextHolder appContextHolder = AppContextHolder.instance;
        // A missing key gives null, and the method then returns an empty string.
        JsonElement element = appContextHolder.getValue(CHANGE_COUNTRY_KEY);
        String value = element != null ? element.getAsString() : null;
        return value == null ? "" : value;
    }

    @Override // com.mivario.orchestra.utils.ConfigurationFileManager
    public Pair<String, String> getArticleNotFoundText() {
        AppContextHolder appContextHolder = AppContextHolder.instance;
        JsonElement titleElement = appContextHolder.getValue(ARTICLE_NOT_FOUND_TITLE_KEY);
        String title = titleElement != null ? titleElement.getAsString() : null;
        if (title == null) {
            title = "Article non reconnu";
        }
        AppContextHolder appContextHolder2 = AppContextHolder.instance;
        JsonElement textElement = appContextHolder2.getValue(ARTICLE_NOT_FOUND_TEXT_KEY);
        String text = textElement != null ? textElement.getAsString() : null;
        if (text == null) {
            text = "L'article que vous avez scanné n'est pas reconnu.";
        }
        return new Pair<>(title, text);
    }

    @Override // com.mivario.orchestra.utils.ConfigurationFileManager
    public String getHomeUrl() {
        AppContextHolder appContextHolder = AppContextHolder.instance;
        // Returns an empty string when home_url is not set.
        JsonElement element = appContextHolder.getValue(HOME_URL_KEY);
        String value = element != null ? element.getAsString() : null;
        return value == null ? "" : value;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and the original throwable passes
        // through. The RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Holds no members and cannot be created from outside this class; only the static
         * Companion field refers to it.
         */
        private Companion() {}
    }
}
