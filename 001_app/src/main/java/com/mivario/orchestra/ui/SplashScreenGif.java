package com.mivario.orchestra.ui;

import android.content.Context;
import android.util.AttributeSet;

import pl.droidsonroids.gif.b_2;
import pl.droidsonroids.gif.c_2;
import pl.droidsonroids.gif.d_2;
import pl.droidsonroids.gif.g_2;

import runtime.Intrinsics2;

/**
 * Rebuilds its GIF drawable every time the drawable state changes, loading through the context's
 * assets.
 */
public final class SplashScreenGif extends d_2 {
    public Context context;

    public SplashScreenGif(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics2.checkNotNullParameter(context, "context");
        setActivity(context);
    }

    /**
     * The context is kept so that drawableStateChanged can reach assets.
     */
    private final void setActivity(Context context) {
        this.context = context;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Throws ClassCastException if the current drawable is of another type.
        b_2 drawable = (b_2) getDrawable();
        c_2 builder = new c_2();
        builder.b = drawable;
        Context context = this.context;
        // If this runs before the constructor's setActivity, context is still null and null assets
        // are passed.
        builder.a = new g_2.a_2(context != null ? context.getAssets() : null);
        setImageDrawable(builder.a());
    }
}
