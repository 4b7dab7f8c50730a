/*
 * Animator update listener that copies each Float frame value onto the wrapped view's alpha,
 * driven by ViewAnimations.animateAlpha.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

public final class AlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public AlphaListener(TextView textView) {
        this.view = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // The cast needs a float animator such as ValueAnimator.ofFloat.
        this.view.setAlpha(((Float) animatedValue).floatValue());
    }
}
