/*
 * One-shot listener: on the first page load it reports, it finishes the presenter's login check,
 * detaches from the web engine and switches the screen to CONTENT_VISIBLE.
 */
package app.main;

import com.mivario.mobile.framework.MainScreenPresenter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FirstPageReadyCallback extends app.section.listeners.SectionListener {
    public final MainScreenPresenter presenter;
    public final app.engine.WebEngine readinessListener;

    public FirstPageReadyCallback(MainScreenPresenter presenter, app.engine.WebEngine readinessListener) {
        super();
        this.presenter = presenter;
        this.readinessListener = readinessListener;
    }

    @Override
    public final void onPageLoaded(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Timber.d("First page have reached readiness");
        MainScreenPresenter mainScreenPresenter = this.presenter;
        MainScreenPresenter.finishLoginCheck(mainScreenPresenter);
        // Removing itself before the state change means later page loads no longer reach this
        // callback.
        this.readinessListener.removeListener(this);
        mainScreenPresenter.setState(MainScreenPresenter.ScreenState.CONTENT_VISIBLE);
    }
}
