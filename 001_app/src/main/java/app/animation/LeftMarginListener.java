/*
 * Animates a view's left margin from float frames, leaves the top, right and bottom margins as
 * they are, and requests a new layout after each change.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class LeftMarginListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public LeftMarginListener(TextView textView) {
        this.view = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // The float frame is truncated, not rounded, so 12.7 becomes a 12-pixel margin.
        int leftMargin = (int) ((Float) animatedValue).floatValue();
        View view = this.view;
        // Views whose layout params carry no margins are skipped without error on every frame.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            view.requestLayout();
        }
    }
}
