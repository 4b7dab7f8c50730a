/*
 * Packs many different deferred calls into one Runnable class: the tag chosen at construction
 * picks which call run makes, and target is the object that call works on. Tags 0 to 4 hand target
 * to a static runCallback on one of the SDK managers, tags 5 to 9 act on library objects, and
 * every other tag treats target as an InputFieldHolder. Tag and target must match, because each
 * case casts target to its own type and a mismatch throws ClassCastException.
 */
package ai.meldavex.attribute;

import ai.meldavex.campaign.LocalTriggerManager;
import ai.meldavex.event.EventManager;
import ai.meldavex.inapp.InAppController;
import ai.meldavex.push.PushManager;

import androidx.activity.f_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.q1_2;
import androidx.emoji2.text.l_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;

import inputs.InputFieldHolder;

import runtime.Intrinsics2;

public final class CallbackRunnable implements Runnable {
    public final int tag;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                AttributeManager.runCallback((AttributeManager) target);
                return;
            case 1:
                LocalTriggerManager.runCallback((LocalTriggerManager) target);
                return;
            case 2:
                EventManager.runCallback((EventManager) target);
                return;
            case 3:
                InAppController.runCallback((InAppController) target);
                return;
            case 4:
                PushManager.runCallback((PushManager) target);
                return;
            case 5:
                f_2.b((f_2) target);
                return;
            case 6:
                ((Toolbar) target).l();
                return;
            case 7:
                ((q1_2) target).c(false);
                return;
            case 8:
                ((l_2.b_2) target).c();
                return;
            case 9:
                u_2 owner = (u_2) target;
                u_2 instance = u_2.y;
                Intrinsics2.checkParameter(owner, "this$0");
                int count = owner.r;
                o_2 registry = owner.v;
                // ON_PAUSE is dispatched first and sets s, so the stop check below can fire in the
                // same run; if r is non-zero, no pause is sent, and stop fires only when s was
                // already set earlier.
                if (count == 0) {
                    owner.s = true;
                    registry.f(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.q == 0 && owner.s) {
                    registry.f(Lifecycle.Event.ON_STOP);
                    owner.t = true;
                    return;
                }
                return;
            default:
                ((InputFieldHolder) target).setActive(true);
                return;
        }
    }

    public CallbackRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }
}
