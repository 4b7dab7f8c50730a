/*
 * Animated image view that rebuilds its GifDrawable each time its drawable state changes, starting
 * from the current drawable through GifDrawableBuilder and using assets from the stored context as
 * the input source.
 */
package com.mivario.orchestra.ui;

import android.content.Context;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;
import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.InputSource;

import runtime.Intrinsics2;

public final class SplashScreenGif extends GifImageView {
    public Context context;

    public SplashScreenGif(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics2.checkNotNullParameter(context, "context");
        // The view's own constructor runs before this line, so a state change during it sees a
        // null context.
        setActivity(context);
    }

    private final void setActivity(Context context) {
        this.context = context;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // The current drawable must be a GifDrawable, or this cast throws.
        GifDrawable drawable = (GifDrawable) getDrawable();
        GifDrawableBuilder builder = new GifDrawableBuilder();
        builder.with(drawable);
        Context context = this.context;
        // A null context, possible during construction, passes a null asset manager.
        builder.from(new InputSource.AssetSource(context != null ? context.getAssets() : null));
        setImageDrawable(builder.build());
    }
}
