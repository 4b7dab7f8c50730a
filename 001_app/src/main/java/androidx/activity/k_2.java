package androidx.activity;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Static helpers from several libraries gathered in one class; each hands on to the library that
 * does the work.
 */
public final class k_2 {

    /** Initial value of a state flow that holds nothing yet. */
    public static final Object r = null;

    /** Kotlin's lazy(initializer): computed once, on the first getValue, under a lock. */
    public static <T> Lazy<T> D(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Kotlin's lazy(PUBLICATION, initializer): concurrent first reads may compute it more than once. */
    public static <T> Lazy<T> C(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    /** Koin's module { }: a module, not created at start, filled by declaration. */
    public static Module E(Function1<? super Module, Unit> declaration) {
        return ModuleDSLKt.module(false, declaration);
    }

    /** The coroutine scope of owner's lifecycle (lifecycleScope), cancelled when it is destroyed. */
    public static LifecycleCoroutineScope y(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Enables component if this package declares it and it is not enabled yet. type is the
     * PackageManager.GET_* flag of its kind: GET_ACTIVITIES (1) or GET_SERVICES (4).
     */
    public static void e(PackageManager packageManager, ComponentName component, int type) {
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(component.getPackageName(), type | PackageManager.MATCH_DISABLED_COMPONENTS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        ComponentInfo[] declared = type == PackageManager.GET_SERVICES ? info.services : info.activities;
        if (declared == null) {
            return;
        }
        for (ComponentInfo componentInfo : declared) {
            if (component.getClassName().equals(componentInfo.name)) {
                if (packageManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
                return;
            }
        }
    }

    /** Returns value; null, which a provider must not return, throws. */
    public static <T> T k(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** Returns value; null throws a NullPointerException with message. */
    public static <T> T o(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
