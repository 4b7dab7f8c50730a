/*
 * A web section for the multi-step login. It loads the config's target URL through WebSection and
 * keeps its login listeners in the presenter's list, where the presenter's relay and URL hider
 * notify them.
 */
package login.multistep;

import app.injection.Injection;
import app.navbar.NavBar;
import app.section.web.WebPageConfig;
import app.section.web.WebSection;
import loginsection.LoginSection;
import runtime.Intrinsics2;

import com.mivario.mobile.framework.MainScreenPresenter;

import sectionevents.SectionLoginListener;

import java.util.List;

public final class MultiStepLoginView extends WebSection implements LoginSection, MultiStepLoginPresenter.MultiStepLoginHost {
    public final MultiStepLoginPresenter loginPresenter;

    @Override
    public final void removeLoginListener(SectionLoginListener sectionLoginListener) {
        Intrinsics2.checkNotNullParameter(sectionLoginListener, "listener");
        // Removing a listener that was never added leaves the list unchanged.
        this.loginPresenter.listeners.remove(sectionLoginListener);
    }

    public MultiStepLoginView(androidx.appcompat.app.AppCompatActivity context, NavBar navBar, MultiStepLoginConfig multiStepLoginConfig, WebPageConfig webPageConfig, List<? extends Injection> list) {
        super(context, -1, navBar, webPageConfig, multiStepLoginConfig.targetLoggedInUrl);
        Intrinsics2.checkNotNullParameter(context, "context");
        Intrinsics2.checkNotNullParameter(list, "persistentLoginInjection");
        // The presenter is built after the super constructor, and during its own construction it
        // casts this view to read its web engine.
        this.loginPresenter = new MultiStepLoginPresenter(this, multiStepLoginConfig, list);
    }

    @Override
    public final void addLoginListener(MainScreenPresenter.LoginReadyListener sectionLoginListener) {
        // Listeners are only stored here and hear nothing until the relay or the URL hider fires.
        this.loginPresenter.listeners.add(sectionLoginListener);
    }
}
