/*
 * Decides whether a url should open in another tab instead of the current section. A url internal
 * to the current section returns false. Otherwise the first section, in presenter order, that
 * claims the url loads it in its own engine, its tab is selected and true is returned. If no
 * section claims it, the result is false.
 */
package app.main;

import com.mivario.mobile.framework.MainScreenPresenter;

import java.util.Iterator;

import app.section.Section;
import matching.UrlMatcher;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UrlRouter implements UrlMatcher {
    public final Section sectionHolder;
    public final MainScreenPresenter presenter;

    public UrlRouter(Section sectionHolder, MainScreenPresenter presenter) {
        this.sectionHolder = sectionHolder;
        this.presenter = presenter;
    }

    @Override
    public final boolean matches(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (this.sectionHolder.isInternalUrl(url)) {
            return false;
        }
        MainScreenPresenter mainScreenPresenter = this.presenter;
        Iterator<? extends Section> it = mainScreenPresenter.sections.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Guards the int index against wrapping past Integer.MAX_VALUE, which would hand
            // selectTab a negative position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Section section = (Section) next;
            if (section.isInternalUrl(url)) {
                section.getWebEngine().loadUrl(url);
                mainScreenPresenter.selectTab(index);
                return true;
            }
            index = nextIndex;
        }
        return false;
    }
}
