/*
 * Turns ApiClient login events into calls on the presenter's SectionLoginListener list. A
 * logged-in or successful event marks each listener complete and then unregisters the relay.
 * Failed and login-required events ask listeners to show the login, and a re-login event asks them
 * to hide it. Only a failed login sets the presenter's ready flag.
 */
package login.multistep;

import com.mivario.mobile.framework.data.login.LoginEventListener;
import api.ApiClient;
import sectionevents.SectionLoginListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiStepLoginRelay extends LoginEventListener {
    public final ApiClient loginEvents;
    public final MultiStepLoginPresenter presenter;

    public MultiStepLoginRelay(MultiStepLoginPresenter multiStepLoginPresenter, ApiClient loginManager) {
        this.presenter = multiStepLoginPresenter;
        this.loginEvents = loginManager;
    }

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onLoggedIn() {
        // Iterating over a copy keeps the loop intact when a listener removes itself from the
        // presenter's list during onLoginComplete.
        ArrayList arrayList = new ArrayList(this.presenter.listeners);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((SectionLoginListener) it.next()).onLoginComplete();
        }
        // After this unregistration, later events from this ApiClient no longer reach the
        // presenter's listeners through this relay.
        this.loginEvents.removeListener(this);
    }

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onLoginFailed() {
        // It is set before notifying, so a later onPageFinished on a URL that matches no rule also
        // shows the login.
        this.presenter.ready = true;
        ArrayList arrayList = this.presenter.listeners;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((SectionLoginListener) it.next()).onShowLogin();
        }
    }

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onLoginRequired() {
        ArrayList arrayList = this.presenter.listeners;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((SectionLoginListener) it.next()).onShowLogin();
        }
    }

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onLoginSuccessful() {
        ArrayList arrayList = new ArrayList(this.presenter.listeners);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((SectionLoginListener) it.next()).onLoginComplete();
        }
        this.loginEvents.removeListener(this);
    }

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onReLoginRequired() {
        ArrayList arrayList = this.presenter.listeners;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((SectionLoginListener) it.next()).onHideLogin();
        }
    }
}
