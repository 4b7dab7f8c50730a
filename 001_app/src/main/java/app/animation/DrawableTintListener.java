/*
 * On each frame of a color animator, re-tints the same drawable with the interpolated color
 * through ViewAnimations.tintDrawable and sets the result back on the ImageView.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableTintListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable drawable;
    public final ImageView imageView;
    public final boolean tint;

    public DrawableTintListener(ImageView imageView, Drawable drawable, boolean tint) {
        this.imageView = imageView;
        this.drawable = drawable;
        this.tint = tint;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The tint flag picks tintDrawable's color-filter branch (true) or its setTint branch
        // (false).
        Drawable tintDrawable = ViewAnimations.tintDrawable(this.drawable, ((Integer) valueAnimator.getAnimatedValue()).intValue(), this.tint);
        this.imageView.setImageDrawable(tintDrawable);
        this.imageView.requestLayout();
    }
}
