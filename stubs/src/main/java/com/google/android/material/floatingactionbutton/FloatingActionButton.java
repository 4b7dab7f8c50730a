// Stand-in for com.google.android.material's FloatingActionButton (AAR only): a round, raised
// ImageButton whose circle takes the background tint.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;

/**
 * Fills its circle with fixed white, where Material's button takes the theme's secondary colour by
 * default.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFFFFFF);
        setBackground(circle);
        int size = (int) (56 * density);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setScaleType(ScaleType.CENTER);
        setElevation(6 * density);
    }
}
