/*
 * Shows or hides the login section as the web view moves between pages, by matching each URL
 * against regexes built from the urlsToHide configs. When a page starts on a URL that matches a
 * rule, every listener gets onHideLogin. When a page finishes on a URL that matches no rule,
 * listeners get onShowLogin, but only once the presenter is ready. Listeners and ready come from
 * the MultiStepLoginPresenter of the MultiStepUrlHider subclass.
 */
package login.multistep;

import app.config2.ConfigCheckByUrl;
import logging.Logger2;
import runtime.Intrinsics2;
import app.section.listeners.SectionListener;
import sectionevents.SectionLoginListener;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class UrlHidingChecker extends SectionListener {
    /**
     * Built once in the constructor, in config order; with no rules, onPageStarted never hides
     * anything.
     */
    public final ArrayList rules = new ArrayList();

    // Shows the login section only when the URL matches none of the hiding rules.
    @Override // sectionevents.SectionListener
    public final void onPageFinished(String str) {
        Intrinsics2.checkNotNullParameter(str, "url");
        Logger2.INSTANCE.debug("Checking URL " + str + " for hiding");
        Iterator it = this.rules.iterator();
        while (it.hasNext()) {
            Regex handledUrlPattern = (Regex) it.next();
            // Regex.matches requires the whole URL to match, not just a substring, and any match
            // ends the check without notifying.
            if (handledUrlPattern.matches(str)) {
                return;
            }
        }
        Logger2.INSTANCE.debug("Checking result - show");
        // The cast requires this to be a MultiStepUrlHider; any other subclass would throw
        // ClassCastException here.
        MultiStepLoginPresenter presenter = ((MultiStepUrlHider) this).presenter;
        ArrayList arrayList = presenter.listeners;
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            SectionLoginListener sectionLoginListener = (SectionLoginListener) it2.next();
            if (presenter.ready) {
                sectionLoginListener.onShowLogin();
            }
        }
    }

    public UrlHidingChecker(List<ConfigCheckByUrl> list) {
        Intrinsics2.checkNotNullParameter(list, "urlsToHide");
        Iterator<ConfigCheckByUrl> it = list.iterator();
        while (it.hasNext()) {
            this.rules.add(((ConfigCheckByUrl) it.next()).toPattern());
        }
    }

    @Override // sectionevents.SectionListener
    public final void onPageStarted(String str) {
        Intrinsics2.checkNotNullParameter(str, "url");
        Logger2.INSTANCE.debug("Checking URL " + str + " for hiding");
        Iterator it = this.rules.iterator();
        while (it.hasNext()) {
            if (((Regex) it.next()).matches(str)) {
                Logger2.INSTANCE.debug("Checking result - hide");
                ArrayList arrayList = ((MultiStepUrlHider) this).presenter.listeners;
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ((SectionLoginListener) it2.next()).onHideLogin();
                }
                return;
            }
        }
    }
}
