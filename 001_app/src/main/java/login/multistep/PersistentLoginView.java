/*
 * A web section that loads the hidden config's target URL and gates its login listeners on a
 * PersistentLoginGate built from the given injections. Listeners are answered at once when the
 * gate is ready and are otherwise queued until the gate's relay reports a login outcome.
 */
package login.multistep;

import android.content.Context;

import app.config2.ConfigExternalLinkPoliticsSet;
import app.config2.ConfigStyle;
import app.injection.Injection;
import app.navbar.TabListener;
import app.section.web.WebPageConfig;
import app.section.web.WebSection;
import kotlin.collections.EmptyList;
import loginsection.LoginSection;
import runtime.Intrinsics2;
import sectionevents.SectionLoginListener;

import com.mivario.mobile.framework.MainScreenPresenter;

import java.util.List;

public final class PersistentLoginView extends WebSection implements LoginSection {
    public final PersistentLoginGate gate;

    @Override
    public final void removeLoginListener(SectionLoginListener sectionLoginListener) {
        Intrinsics2.checkNotNullParameter(sectionLoginListener, "listener");
        this.gate.listeners.remove(sectionLoginListener);
    }

    public PersistentLoginView(androidx.appcompat.app.AppCompatActivity context, HiddenMultiStepLoginConfig hiddenMultiStepLoginConfig, String str, List<? extends Injection> list) {
        // The view builds its own WebPageConfig around str, with every other setting fixed,
        // including an all-null ConfigStyle and empty lists, and a TabListener on the same
        // context. The hidden config is dereferenced here without a null check.
        super(context, -1, new TabListener((Context) context), new WebPageConfig(false, false, str, false, 0, false, EmptyList.INSTANCE, null, new ConfigExternalLinkPoliticsSet(1, 1, EmptyList.INSTANCE), new ConfigStyle(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)), hiddenMultiStepLoginConfig.targetLoggedInUrl);
        Intrinsics2.checkNotNullParameter(context, "context");
        Intrinsics2.checkNotNullParameter(list, "persistentLoginScript");
        this.gate = new PersistentLoginGate(list);
    }

    @Override
    public final void addLoginListener(MainScreenPresenter.LoginReadyListener sectionLoginListener) {
        PersistentLoginGate persistentLoginGate = this.gate;
        // When the gate was ready from the start no relay was registered, so a queued listener
        // would never be notified; checking ready first avoids that.
        if (persistentLoginGate.ready) {
            sectionLoginListener.onLoginComplete();
        } else {
            persistentLoginGate.listeners.add(sectionLoginListener);
        }
    }
}
