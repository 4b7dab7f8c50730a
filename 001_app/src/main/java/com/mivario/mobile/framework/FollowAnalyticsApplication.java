/*
 * Application entry point that wires up dependency injection before the rest of the app starts.
 * onCreate either starts Koin with KoinInitializer or, when a Koin application already exists,
 * loads AppModules.modules into it. It then runs the init hook and builds an AppUrlBuilder from
 * the injected ConfigManager, the package name and the version name, installing it on
 * MenuActionHandler and AppConfig. Next it resolves four more components and finally calls the
 * framework onCreate. Any throwable raised along the way propagates unchanged.
 */
package com.mivario.mobile.framework;

import android.app.Application;

import androidx.activity.KoinStarter;
import androidx.annotation.Keep;

import api.AppConfig;

import app.webview.util.UtilsKt;

import app.context.AppContextHolder;
import app.context.AppConfigProvider;
import app.context.ConnectionStatusPresenter;
import app.context.NativeUrlProvider;

import app.config.ConfigManager;

import coroutines.CoroutineUtils;

import app.di.AppModules;

import helpers.ComponentCallbackExt;

import java.util.List;

import koin.KoinHolder;

import app.main.AppUrlBuilder;
import app.main.KoinInitializer;

import app.core2.MenuActionHandler;

import org.koin.core.module.Module;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Intrinsics2;
import runtime.Reflection;

public class FollowAnalyticsApplication extends Application {
    public static final Companion Companion = new Companion(null);
    @Keep
    private static final String Version = "3.7.10";

    @Keep
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final String getVersion() {
            return FollowAnalyticsApplication.version();
        }
    }

    public static final String version() {
        return Version;
    }

    /**
     * Empty hook that runs after Koin is ready and before any component is resolved; subclasses
     * can override it to add setup that needs injection.
     */
    public void init() {
    }

    @Override // android.app.Application
    public void onCreate() {
        try {
            CoroutineUtils utils = CoroutineUtils.INSTANCE;
            if (CoroutineUtils.koinApplication == null) {
                KoinStarter.start(new KoinInitializer(0, this));
            } else {
                List<Module> modules = AppModules.modules;
                Intrinsics2.checkParameter(modules, "modules");
                // The holder is read again under the lock on the utilities object; if it became
                // null after the first check, startup fails with IllegalStateException rather than
                // loading modules into nothing.
                synchronized (utils) {
                    KoinHolder koinApplication = CoroutineUtils.koinApplication;
                    if (koinApplication == null) {
                        throw new IllegalStateException("KoinApplication has not been started");
                    }
                    koinApplication.loadModules(modules, true);
                }
            }
            init();
            ConfigManager configManager = (ConfigManager) ComponentCallbackExt.getKoin(this).get(null, Reflection.kotlinClassOf(ConfigManager.class), null);
            // getPackageInfo throws a checked NameNotFoundException when the package is unknown;
            // the catch below rethrows it without wrapping.
            String packageName = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
            Intrinsics2.checkExpressionValue(packageName, "packageManager.getPackag…ckageName, 0).packageName");
            String appVersionName = UtilsKt.getAppVersionName(this);
            AppUrlBuilder appUrlBuilder = new AppUrlBuilder(configManager, packageName, appVersionName);
            ((MenuActionHandler) ComponentCallbackExt.getKoin(this).get(null, Reflection.kotlinClassOf(MenuActionHandler.class), null)).setHandler(appUrlBuilder);
            ((AppConfig) ComponentCallbackExt.getKoin(this).get(null, Reflection.kotlinClassOf(AppConfig.class), null)).setHandler(appUrlBuilder);
            // These four lookups keep no result; each only makes Koin resolve the type now, so a
            // missing or failing definition throws during onCreate.
            AppContextHolder appContextHolder = (AppContextHolder) ComponentCallbackExt.getKoin(this).get(null, Reflection.kotlinClassOf(AppContextHolder.class), null);
            ConnectionStatusPresenter connectionStatusPresenter = (ConnectionStatusPresenter) ComponentCallbackExt.getKoin(this).get(null, Reflection.kotlinClassOf(ConnectionStatusPresenter.class), null);
            AppConfigProvider appConfigProvider = (AppConfigProvider) ComponentCallbackExt.getKoin(this).get(null, Reflection.kotlinClassOf(AppConfigProvider.class), null);
            NativeUrlProvider nativeUrlProvider = (NativeUrlProvider) ComponentCallbackExt.getKoin(this).get(null, Reflection.kotlinClassOf(NativeUrlProvider.class), null);
            // The framework onCreate runs only after every lookup above has succeeded.
            super.onCreate();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
