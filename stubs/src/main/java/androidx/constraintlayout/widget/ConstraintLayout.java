// Stand-in for androidx.constraintlayout:constraintlayout (AAR only): a FrameLayout whose children
// may also be pinned, by the field names that the code sets, to the layout's own id (its edges) or
// to a sibling's id. Children without such fields are placed as in a FrameLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams source) {
        return new LayoutParams(source);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // Only shrinks the child and keeps the height it measured at the wider width;
            // ConstraintLayout measures the child at the capped width, so wrapping text may grow
            // taller there.
            if (params.L > 0 && child.getMeasuredWidth() > params.L) {
                child.measure(MeasureSpec.makeMeasureSpec(params.L, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams p = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // d, g, h and k pin to this layout's edges whatever id they hold; ConstraintLayout
            // would pin to a sibling with that id.
            Integer from = p.d != LayoutParams.UNSET ? Integer.valueOf(getPaddingLeft())
                    : p.e != LayoutParams.UNSET ? rightOf(p.e) : null;
            Integer to = p.g != LayoutParams.UNSET ? Integer.valueOf(width - getPaddingRight()) : null;
            // Margins are left out here; ConstraintLayout adds each child's margin to its
            // constrained edges.
            int x = from != null && to != null ? from + (to - from - w) / 2
                    : from != null ? from : to != null ? to - w : child.getLeft();
            Integer topEdge = p.h != LayoutParams.UNSET ? Integer.valueOf(getPaddingTop()) : null;
            Integer bottomEdge = p.k != LayoutParams.UNSET ? Integer.valueOf(height - getPaddingBottom()) : null;
            int y = topEdge != null && bottomEdge != null ? topEdge + (bottomEdge - topEdge - h) / 2
                    : topEdge != null ? topEdge : bottomEdge != null ? bottomEdge - h : child.getTop();
            // An axis with no pin keeps FrameLayout's place, gravity included; ConstraintLayout
            // puts such a child at the top-left.
            child.layout(x, y, x + w, y + h);
        }
    }

    /** The right edge of the sibling with this id; this layout's own id stands for its left edge. */
    private Integer rightOf(int id) {
        View anchor = id == getId() ? null : findViewById(id);
        return anchor == null ? Integer.valueOf(getPaddingLeft()) : Integer.valueOf(anchor.getRight());
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int UNSET = -1;
        /** Left edge to the left edge of the given id. */
        public int d = UNSET;
        /** Left edge to the right edge of the given id. */
        public int e = UNSET;
        /** Right edge to the right edge of the given id. */
        public int g = UNSET;
        /** Top edge to the top edge of the given id. */
        public int h = UNSET;
        /** Bottom edge to the bottom edge of the given id. */
        public int k = UNSET;
        /** Largest width in px, 0 for none. */
        public int L;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** Keeps the gravity and margins of FrameLayout-style params. */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            if (source instanceof FrameLayout.LayoutParams) {
                gravity = ((FrameLayout.LayoutParams) source).gravity;
            }
        }
    }
}
