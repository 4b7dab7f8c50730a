/*
 * Invoked with the dependency scope as receiver and the Params as argument. After the null checks
 * it resolves both BottomTabBar dependencies from that scope, and the Params goes unused beyond
 * its check.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import app.core2.CartRepository2;
import app.params.Params;
import app.scope.DependencyScope;
import app.tabbar.BottomTabBar;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory definition. Each invoke builds a new BottomTabBar rather than returning a shared one.
 */
public final class BottomTabBarFactory extends Lambda implements Function2 {
    /**
     * One stateless instance serves every registration.
     */
    public static final BottomTabBarFactory INSTANCE = new BottomTabBarFactory();

    public BottomTabBarFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Arguments of any other type fail these casts with ClassCastException before the null
        // checks run.
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        // These check names appear in the null error messages.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // Needs an AppCompatActivity resolvable from this scope. The activity is resolved before
        // CartRepository2 because arguments are evaluated left to right.
        return new BottomTabBar(
            (androidx.appcompat.app.AppCompatActivity) scope.get(null, Reflection.getOrCreateKotlinClass(androidx.appcompat.app.AppCompatActivity.class), null),
            (CartRepository2) scope.get(null, Reflection.getOrCreateKotlinClass(CartRepository2.class), null)
        );
    }
}
