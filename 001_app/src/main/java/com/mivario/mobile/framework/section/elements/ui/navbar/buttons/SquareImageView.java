/*
 * Image view measured as a square, with both sides set to one exact size picked from the incoming
 * width and height specs.
 */
package com.mivario.mobile.framework.section.elements.ui.navbar.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import runtime.Intrinsics2;

public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics2.checkParameter(context, "context");
        Intrinsics2.checkParameter(attributeSet, "attrs");
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY. Width exactly 200 with height exactly 150 gives 150,
        // and width at most 300 with height exactly 120 gives 120. An exact width with an inexact
        // height keeps the width, and when neither is exact the smaller of the two sizes wins.
        if (mode == 1073741824 && size > 0) {
            if (heightMode == 1073741824 && heightSize > 0) {
                size = Math.min(size, heightSize);
            }
        } else if (heightMode == 1073741824 && heightSize > 0) {
            size = heightSize;
        } else {
            size = Math.min(size, heightSize);
        }
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, 1073741824);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }
}
