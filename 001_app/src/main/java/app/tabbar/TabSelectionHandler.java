/*
 * Bundles three separate callbacks in one class, each of which casts target to the type it needs.
 * getScript builds page JavaScript that fills the login form's username and password and then
 * submits it. perform schedules every stored SyncContext. c passes bottom-bar taps from a
 * BottomTabBar on to the presenter behind its listener.
 */
package app.tabbar;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.mivario.mobile.framework.MainScreenPresenter;

import app.injection.ScriptSource;

import app.mainscreen.ConfigLoadedCallback;

import contexts.SyncContext;

import api.AppConfig;

import runtime.Intrinsics2;

import sync.DatabaseHelper;

import app.common.AppConstants;

import tracking.AnalyticsState;

import workers.ContextScheduler;

/**
 * Callback whose behaviour depends on the kind of target it wraps.
 */
public final class TabSelectionHandler implements AHBottomNavigation.e_2, ScriptSource, DatabaseHelper.Task {
    /**
     * The type of target selects the role: AppConfig for getScript, ContextScheduler for
     * perform, BottomTabBar for c. Any other type fails the cast.
     */
    public final Object target;

    @Override
    public final String getScript() {
        AppConfig repository = (AppConfig) target;
        Intrinsics2.checkNotNullParameter(repository, "$loginInfoRepository");
        // Both values go through AppConstants.escape before they are placed inside single-quoted
        // JavaScript strings.
        String script = "window.FABuild.internal.fillUsernameInLoginForm('" + AppConstants.escape(repository.getUsername()) + "');\n";
        // setTimeout defers the submit call by 100 ms, so it runs after the fill statements in the
        // same script, wherever it sits in the text.
        return Intrinsics2.stringPlus("setTimeout(window.FABuild.internal.submitLoginForm, 100);",
                script + "window.FABuild.internal.fillPasswordInLoginForm('" + AppConstants.escape(repository.getPassword()) + "');\n");
    }

    @Override
    public final Object perform() {
        ContextScheduler contextScheduler = (ContextScheduler) target;
        for (SyncContext context : contextScheduler.store.loadContexts()) {
            // Every loaded context is scheduled with the same argument, 1; perform then returns
            // null.
            contextScheduler.scheduler.schedule(context, 1);
        }
        return null;
    }

    /**
     * On a new selection, the presenter selects the tab and calls onShow on a section that is not
     * yet ready. On a reselection, the section's web engine is reset and the position is passed to
     * pageTracker. With no listener set, neither case does anything.
     */
    public final void c(int position, boolean reselected) {
        BottomTabBar tabBar = (BottomTabBar) target;
        Intrinsics2.checkNotNullParameter(tabBar, "this$0");
        TabBarView.TabSelectionListener listener = tabBar.listener;
        if (!reselected) {
            if (listener != null) {
                // The field is typed as TabSelectionListener, but this cast needs the
                // ConfigLoadedCallback that setSelectionListener stores.
                MainScreenPresenter presenter = ((ConfigLoadedCallback) listener).presenter;
                presenter.selectTab(position);
                if (!presenter.sections.get(position).isReady()) {
                    presenter.sections.get(position).onShow();
                }
            }
        } else if (listener != null) {
            MainScreenPresenter presenter = ((ConfigLoadedCallback) listener).presenter;
            presenter.sections.get(position).getWebEngine().reset();
            AnalyticsState state = presenter.analytics.state;
            presenter.pageTracker.notifyAdded(position);
        }
    }

    public TabSelectionHandler(Object target) {
        this.target = target;
    }
}
