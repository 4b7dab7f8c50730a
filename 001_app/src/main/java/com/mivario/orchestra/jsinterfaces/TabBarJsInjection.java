/*
 * Lets page script ask for a search bar on the current tab. showSearchBarIfNeeded launches
 * ShowSearchBarCoroutine in the activity's lifecycle scope, and the coroutine finds the view for
 * MainScreenActivityKt.currentTab inside the container. If that tab already holds a
 * searchbar_layout view, the bar is made visible, but only when the container has three or four
 * children and the tab's navbar also contains the bar. Otherwise SearchBarInjector adds a bar to
 * that tab. The coroutine never suspends, so all of this runs in one step.
 */
package com.mivario.orchestra.jsinterfaces;

import kotlinx.coroutines.CoroutineScope;
import app.mainscreen.MainScreenActivityKt;
import app.searchbar.SearchBarInjector;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivario.orchestra.MainActivity;

import jsbridge.JsBridge;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics2;

import kotlin.ResultKt;

public final class TabBarJsInjection implements JsBridge {

    public final MainActivity activity;

    public TabBarJsInjection(MainActivity mainActivity) {
        Intrinsics2.checkNotNullParameter(mainActivity, "activity");
        this.activity = mainActivity;
    }

    @Override
    public final String getName() {
        return "faTabBar";
    }

    @DebugMetadata(c = "com.mivario.orchestra.jsinterfaces.TabBarJsInjection$showSearchBarIfNeeded$1", f = "TabBarJsInjection.kt", l = {}, m = "invokeSuspend")
    final class ShowSearchBarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        public ShowSearchBarCoroutine(Continuation<? super ShowSearchBarCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each launch gets a fresh instance bound to the given continuation; the scope
            // argument is not used.
            return (Continuation<Unit>) (Continuation) new ShowSearchBarCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            // Builds a new instance and runs its body at once with Unit as the resume value.
            return ((ShowSearchBarCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ConstraintLayout constraintLayout;
            // Rethrows if the coroutine is resumed with a failure result instead of a value.
            ResultKt.throwOnFailure(obj);
            MainActivity mainActivity = TabBarJsInjection.this.activity;
            // Expects the returned index to address an existing child of container; getChildAt
            // returns null otherwise and the next call throws.
            int selectedTab = MainScreenActivityKt.currentTab(mainActivity);
            View searchBar = ((ViewGroup) mainActivity.findViewById(ai.meldavex.grow.R.id.container)).getChildAt(selectedTab).findViewById(com.shop.orchestra.app.R.id.searchbar_layout);
            // findViewById on a view checks that view's own id first, so this test is non-null
            // whenever searchBar is.
            if ((searchBar != null ? (ConstraintLayout) searchBar.findViewById(com.shop.orchestra.app.R.id.searchbar_layout) : null) != null) {
                ViewGroup viewGroup = (ViewGroup) mainActivity.findViewById(ai.meldavex.grow.R.id.container);
                // With any other child count, an existing bar is left untouched.
                if (viewGroup.getChildCount() == 4 || viewGroup.getChildCount() == 3) {
                    View childAt = viewGroup.getChildAt(selectedTab);
                    ViewGroup tabGroup = childAt instanceof ViewGroup ? (ViewGroup) childAt : null;
                    if (tabGroup != null) {
                        constraintLayout = (ConstraintLayout) tabGroup.findViewById(com.shop.orchestra.app.R.id.navbar);
                    } else {
                        constraintLayout = null;
                    }
                    if ((constraintLayout != null ? (ConstraintLayout) constraintLayout.findViewById(com.shop.orchestra.app.R.id.searchbar_layout) : null) != null) {
                        constraintLayout.getLayoutParams();
                        // The tab already has its bar: it is only shown.
                        searchBar.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                SearchBarInjector.addSearchBar(mainActivity, selectedTab);
            }
            return Unit.INSTANCE;
        }
    }

    @JavascriptInterface
    @Keep
    public final void showSearchBarIfNeeded() {
        // Bridge methods are called off the main thread; lifecycleScope dispatches on the main
        // thread, so the view lookups run there, and the job is cancelled if the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSearchBarCoroutine(null));
    }
}
