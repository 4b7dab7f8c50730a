/*
 * A one-argument function whose behavior is chosen by kind. Kind 0 is a Koin start-up block that
 * first registers the application object held in payload and then loads the shared module list.
 * Any other kind passes the payload, as a String, to the SectionListener's onPageFinished. The
 * payload's type must match the kind, or the cast in invoke fails. Both paths return Unit.
 */
package app.main;

import org.koin.dsl.ModuleDSLKt;
import app.cb.ApplicationModule;
import app.di.AppModules;
import kotlin.collections.CollectionsKt;
import com.mivario.mobile.framework.FollowAnalyticsApplication;
import di.ApplicationSetup;
import di.Container;
import di.ModuleLoadAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.section.listeners.SectionListener;
import org.koin.core.logger.Level;
import logging.Logger;
import measure.CoroutineLauncher;
import org.koin.core.module.Module;

import java.util.List;
import java.util.Map;

public final class KoinInitializer extends Lambda implements Function1 {
    public final int kind;
    public final Object payload;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApplicationSetup setup = (ApplicationSetup) obj;
                Intrinsics.checkNotNullParameter(setup, "$this$startKoin");
                FollowAnalyticsApplication followAnalyticsApplication = (FollowAnalyticsApplication) this.payload;
                Intrinsics.checkNotNullParameter(followAnalyticsApplication, "androidContext");
                Container container = setup.container;
                Logger contextLogger = container.logger;
                Level level = Level.INFO;
                boolean isEnabled = contextLogger.isEnabled(level);
                Logger logger = container.logger;
                // The INFO check is made once and reused for this message. logger and
                // contextLogger are both container.logger.
                if (isEnabled) {
                    logger.log("[init] declare Android Context");
                }
                // The application module loads first, with override forced to true whatever
                // setup.allowOverride says.
                container.loadModules(CollectionsKt.listOf(ModuleDSLKt.module(false, new ApplicationModule(followAnalyticsApplication))), true);
                List<Module> kmpModules = AppModules.modules;
                Intrinsics.checkNotNullParameter(kmpModules, "modules");
                // With INFO logging on, the load runs inside ModuleLoadAction, timed by
                // measureDuration, and the log reports the registry's definition count and the
                // milliseconds. Otherwise the modules load directly with setup.allowOverride.
                if (logger.isEnabled(level)) {
                    double duration = CoroutineLauncher.measureDuration(new ModuleLoadAction(setup, kmpModules));
                    logger.log("loaded " + ((Map) container.registry.definitions).size() + " definitions - " + duration + " ms");
                } else {
                    container.loadModules(kmpModules, setup.allowOverride);
                }
                return Unit.INSTANCE;
            default:
                SectionListener listener = (SectionListener) obj;
                Intrinsics.checkNotNullParameter(listener, "it");
                listener.onPageFinished((String) this.payload);
                return Unit.INSTANCE;
        }
    }

    /**
     * super(1) declares the arity. Kind 0 expects the application object as payload and other
     * kinds expect a String.
     */
    public KoinInitializer(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }
}
