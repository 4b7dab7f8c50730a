/*
 * One-shot listener for a single section's page load. When the page loads, it logs the url with
 * the section index and reports the section's position and the shared IntRef to
 * MainScreenPresenter.onTierSectionLoaded. It then detaches from that section's web engine.
 */
package app.main;

import com.mivario.mobile.framework.MainScreenPresenter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PageLoadedCallback extends app.section.listeners.SectionListener {
    public final app.section.Section callback;
    public final kotlin.jvm.internal.Ref.IntRef sectionHolder;
    public final int position;
    public final int index;
    public final MainScreenPresenter presenter;

    public PageLoadedCallback(int index, app.section.Section callback, kotlin.jvm.internal.Ref.IntRef sectionHolder, int position, MainScreenPresenter presenter) {
        super();
        this.index = index;
        this.callback = callback;
        this.sectionHolder = sectionHolder;
        this.position = position;
        this.presenter = presenter;
    }

    @Override
    public final void onPageLoaded(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Timber.d("Loaded " + url + " in section " + this.index);
        MainScreenPresenter.onTierSectionLoaded(this.sectionHolder, this.position, this.presenter);
        // Detaching after reporting keeps later loads in this same section from calling back
        // again.
        this.callback.getWebEngine().removeListener(this);
    }
}
