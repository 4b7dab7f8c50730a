/*
 * Listener that stamps the presenter's startTime from its clock whenever a page starts loading;
 * DelayedTask's relogin check measures elapsed time from this stamp.
 */
package app.main;

import com.mivario.mobile.framework.MainScreenPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class LoadTimeUpdater extends app.section.listeners.SectionListener {
    public final MainScreenPresenter presenter;

    public LoadTimeUpdater(MainScreenPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onPageStarted(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        MainScreenPresenter mainScreenPresenter = this.presenter;
        mainScreenPresenter.startTime = mainScreenPresenter.clock.currentTimeMillis();
    }
}
