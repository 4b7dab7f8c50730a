/*
 * Releases the gate's waiting listeners on any outcome of a login attempt. Logged-in, failed,
 * required and successful events each call onLoginComplete on every queued listener, while a
 * re-login request does nothing. The relay leaves the gate's ready flag and list unchanged and
 * does not unregister itself.
 */
package login.multistep;

import com.mivario.mobile.framework.data.login.LoginEventListener;
import sectionevents.SectionLoginListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class PersistentLoginRelay extends LoginEventListener {
    public final PersistentLoginGate gate;

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onReLoginRequired() {
    }

    public PersistentLoginRelay(PersistentLoginGate persistentLoginGate) {
        this.gate = persistentLoginGate;
    }

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onLoggedIn() {
        // Iterating over a copy means listeners that remove themselves through PersistentLoginView
        // during onLoginComplete do not break the loop.
        ArrayList arrayList = new ArrayList(this.gate.listeners);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((SectionLoginListener) it.next()).onLoginComplete();
        }
    }

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onLoginFailed() {
        // A failed login still completes the listeners, so sections do not keep waiting on it.
        ArrayList arrayList = new ArrayList(this.gate.listeners);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((SectionLoginListener) it.next()).onLoginComplete();
        }
    }

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onLoginRequired() {
        ArrayList arrayList = new ArrayList(this.gate.listeners);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((SectionLoginListener) it.next()).onLoginComplete();
        }
    }

    @Override // com.mivario.mobile.framework.data.login.LoginEventListener
    public final void onLoginSuccessful() {
        ArrayList arrayList = new ArrayList(this.gate.listeners);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((SectionLoginListener) it.next()).onLoginComplete();
        }
    }
}
