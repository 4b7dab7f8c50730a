/*
 * Supplies the current activity as a two-argument function value that ignores both arguments and
 * returns the activity held in AppModules.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class CurrentActivityFactory extends Lambda implements Function2 {
    public static final CurrentActivityFactory INSTANCE = new CurrentActivityFactory();

    public CurrentActivityFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        AppCompatActivity activity = AppModules.activity;
        // If no activity has been stored yet, it throws the uninitialized-property error naming
        // diCurrentActivity instead of returning null.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diCurrentActivity");
            throw null;
        }
        return activity;
    }
}
