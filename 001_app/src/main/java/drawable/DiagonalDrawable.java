/*
 * A Drawable that paints nothing: draw, setAlpha and setColorFilter are empty, and it reports
 * translucent opacity.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class DiagonalDrawable extends Drawable {
    public static final int ZERO = 0;

    /**
     * Cosine of 45 degrees, about 0.7071, computed once at class load.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0));

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
