package app.main;

import com.mivario.mobile.framework.MainScreenPresenter;

import java.util.Iterator;

import u6.z0_2;

public final class UrlRouter implements app.routing.UrlMatcher {
    public final app.sections.SectionController sectionHolder;
    public final MainScreenPresenter presenter;

    public UrlRouter(app.sections.SectionController sectionHolder, MainScreenPresenter presenter) {
        this.sectionHolder = sectionHolder;
        this.presenter = presenter;
    }

    @Override
    public final boolean handleUrl(String url) {
        r9.i_2.f(url, "url");
        // A URL the owning section already matches returns false and is left to it. Otherwise it
        // loads in the first matching section and selects that tab.
        if (this.sectionHolder.matchesUrl(url)) {
            return false;
        }
        MainScreenPresenter mainScreenPresenter = this.presenter;
        Iterator<? extends app.sections.SectionController> it = mainScreenPresenter.sections.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // index can only go negative if the counter overflows.
            if (index < 0) {
                z0_2.F();
                throw null;
            }
            app.base.Section section = (app.sections.SectionController) next;
            if (section.matchesUrl(url)) {
                section.getEngine().loadUrl(url);
                mainScreenPresenter.selectTab(index);
                return true;
            }
            index = nextIndex;
        }
        return false;
    }
}
