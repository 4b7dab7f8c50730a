/*
 * Forwards to ObjectAnimator.setAutoCancel on the given animator.
 */
package app.drawable;

import android.animation.ObjectAnimator;

public final class ObjectAnimatorCompat {
    public static void setAutoCancel(ObjectAnimator target, boolean cancel) {
        target.setAutoCancel(cancel);
    }
}
