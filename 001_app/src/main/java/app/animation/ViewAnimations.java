/*
 * Static helpers that animate a view property. Every animator method builds a 150 ms
 * ValueAnimator, attaches a listener that writes each frame into the view, and starts it at once.
 * Float animators drive alpha, text size, margins and width, while ArgbEvaluator object animators
 * drive colors so each channel blends separately. No animator is returned, so a caller cannot
 * cancel one, and calls on the same view are not coordinated. tintDrawable applies a single color
 * without animating.
 */
package app.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tinting.DrawableTinting;

public final class ViewAnimations {

    public static final void animateAlpha(final TextView textView, float from, float to) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(from, to);
        ofFloat.setDuration(150L);
        ofFloat.addUpdateListener(new AlphaListener(textView));
        ofFloat.start();
    }

    /**
     * Does nothing when tint is false, so when started from here the listener's tintDrawable call
     * always takes the color-filter branch.
     */
    public static final void animateImageTint(Drawable drawable, ImageView imageView, int fromColor, int toColor, boolean tint) {
        if (tint) {
            ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(fromColor), Integer.valueOf(toColor));
            ofObject.setDuration(150L);
            ofObject.addUpdateListener(new DrawableTintListener(imageView, drawable, tint));
            ofObject.start();
        }
    }

    /**
     * The integer pixel bounds are widened to float, and LeftMarginListener truncates each frame
     * back to an int.
     */
    public static final void animateLeftMargin(final TextView textView, int from, int to) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(from, to);
        ofFloat.setDuration(150L);
        ofFloat.addUpdateListener(new LeftMarginListener(textView));
        ofFloat.start();
    }

    public static final void animateTextColor(final TextView textView, int fromColor, int toColor) {
        ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(fromColor), Integer.valueOf(toColor));
        ofObject.setDuration(150L);
        ofObject.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                int intValue = (Integer) animator.getAnimatedValue();
                textView.setTextColor(intValue);
            }
        });
        ofObject.start();
    }

    public static final void animateTextSize(final TextView textView, float from, float to) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(from, to);
        ofFloat.setDuration(150L);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                float floatValue = (Float) animator.getAnimatedValue();
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so from and to must be pixel sizes, not
                // sp.
                textView.setTextSize(0, floatValue);
            }
        });
        ofFloat.start();
    }

    public static final void animateTopMargin(final View view, int from, int to) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(from, to);
        ofFloat.setDuration(150L);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                float floatValue = (Float) animator.getAnimatedValue();
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Only the top margin changes, and a frame of 7.9 sets 7 pixels because the
                    // cast truncates.
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, (int) floatValue, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    view.requestLayout();
                }
            }
        });
        ofFloat.start();
    }

    public static final void animateBackgroundColor(final View view, int fromColor) {
        // The end color is a fixed ARGB constant; only the start color comes from the caller.
        ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(fromColor), -7829368);
        ofObject.setDuration(150L);
        ofObject.addUpdateListener(new BackgroundColorListener(view));
        ofObject.start();
    }

    public static final void animateWidth(final View view, float from, float to) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(from, to);
        ofFloat.setDuration(150L);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                // The view must already have layout params, since the width is written into them.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // This rounds, unlike the margin helpers, so 12.5 becomes 13.
                layoutParams.width = Math.round(((Float) animator.getAnimatedValue()).floatValue());
                // setLayoutParams is needed so the changed width is applied and the view is laid
                // out again.
                view.setLayoutParams(layoutParams);
            }
        });
        ofFloat.start();
    }

    /**
     * With tint true, any existing filter is cleared, an SRC_IN color filter is set so the color
     * replaces the icon's own colors while keeping its alpha shape, and the drawable passed in is
     * returned. With tint false, the drawable that mutate() returns is tinted through
     * DrawableTinting and returned.
     */
    public static final Drawable tintDrawable(Drawable drawable, int color, boolean tint) {
        if (tint) {
            drawable.clearColorFilter();
            // mutate() keeps the filter from spreading to other drawables loaded from the same
            // resource.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
            return drawable;
        }
        Drawable mutated = drawable.mutate();
        DrawableTinting.TintApi.setTint(mutated, color);
        return mutated;
    }
}
