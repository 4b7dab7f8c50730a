/*
 * FrameLayout that keeps its own width at wrap_content and passes its originally requested size,
 * centred, to its child. The first setLayoutParams call stores the given width and height as
 * centred child params. Later children added through addView(View), and the current first child,
 * receive those params.
 */
package com.mivario.mobile.framework.section.elements.ui.navbar.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import runtime.Intrinsics2;

import views.ChildIterator;

public final class MultiStateFrameLayout extends FrameLayout {
    public FrameLayout.LayoutParams childParams;

    public MultiStateFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics2.checkParameter(context, "context");
        Intrinsics2.checkParameter(attributeSet, "attrs");
    }

    @Override // android.view.ViewGroup
    public final void addView(View view) {
        Intrinsics2.checkParameter(view, "child");
        super.addView(view);
        FrameLayout.LayoutParams layoutParams = this.childParams;
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams);
        }
    }

    @Override // android.view.View
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        Intrinsics2.checkParameter(layoutParams, "params");
        // Captured only once, so later calls keep the first width and height; gravity 17 is
        // Gravity.CENTER.
        if (this.childParams == null) {
            this.childParams = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height, 17);
        }
        // The caller's params object is changed in place to wrap_content before it is applied
        // here.
        layoutParams.width = -2;
        super.setLayoutParams(layoutParams);
        ChildIterator children = new ChildIterator(this);
        View view = (View) (!children.hasNext() ? null : children.next());
        if (view != null) {
            view.setLayoutParams(this.childParams);
        }
    }
}
