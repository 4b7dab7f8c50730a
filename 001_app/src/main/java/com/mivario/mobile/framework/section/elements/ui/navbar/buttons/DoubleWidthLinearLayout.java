/*
 * LinearLayout that, whenever it is given layout params with a positive width, rewrites that width
 * to twice the height before applying them.
 */
package com.mivario.mobile.framework.section.elements.ui.navbar.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import runtime.Intrinsics2;

public final class DoubleWidthLinearLayout extends LinearLayout {
    public DoubleWidthLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics2.checkParameter(context, "context");
        Intrinsics2.checkParameter(attributeSet, "attrs");
    }

    @Override // android.view.View
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        Intrinsics2.checkNotNull(layoutParams);
        int width = layoutParams.width;
        // Only a positive pixel width is replaced: a height of 48 gives a width of 96. Widths of
        // wrap_content (-2) and match_parent (-1) pass through unchanged.
        if (width > 0) {
            layoutParams.width = layoutParams.height * 2;
        }
        super.setLayoutParams(layoutParams);
    }
}
