/*
 * Sets each animated Integer frame as the view's background color. When started from
 * animateBackgroundColor, each value comes from an ArgbEvaluator and so is a packed ARGB int.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

public final class BackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public BackgroundColorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.view.setBackgroundColor(((Integer) animator.getAnimatedValue()).intValue());
    }
}
