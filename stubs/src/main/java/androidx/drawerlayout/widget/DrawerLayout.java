// Stand-in for androidx.drawerlayout:drawerlayout (AAR only): the first child fills the layout;
// children with layout_gravity left or right are drawers, shown over it at that edge while open
// and kept off screen while closed. No swipe gestures.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    /** The last window insets handed to the layout, and whether they have a top inset. */
    public Object N;
    public boolean O;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the drawer at this edge (Gravity.LEFT or Gravity.RIGHT). */
    public void closeDrawer(int gravity) {
        // A gravity with no drawer does nothing here, while DrawerLayout throws
        // IllegalArgumentException; the lock check is also this stub's own, since DrawerLayout's
        // locks bind only the user and its closeDrawer closes even a drawer locked open.
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null && ((LayoutParams) drawer.getLayoutParams()).lockMode != LOCK_MODE_LOCKED_OPEN) {
            setOpen(drawer, false);
        }
    }

    /** Opens the drawer at this edge unless it is locked closed. */
    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        // Likewise a missing drawer is skipped here where DrawerLayout throws, and DrawerLayout's
        // openDrawer opens even a drawer locked closed.
        if (drawer != null && ((LayoutParams) drawer.getLayoutParams()).lockMode != LOCK_MODE_LOCKED_CLOSED) {
            setOpen(drawer, true);
        }
    }

    /** The drawer at this edge, or null. */
    View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (edgeOf(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Whether this drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        ViewGroup.LayoutParams params = drawer.getLayoutParams();
        // A child that is not a drawer gives false here; DrawerLayout throws
        // IllegalArgumentException.
        return params instanceof LayoutParams && ((LayoutParams) params).open;
    }

    /** Whether the drawer at this edge is open; false where there is none. */
    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        return drawer != null && isDrawerOpen(drawer);
    }

    /** Sets a drawer's lock mode; locking closes or opens it at once. */
    public void setDrawerLockMode(int lockMode, View drawer) {
        ((LayoutParams) drawer.getLayoutParams()).lockMode = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            setOpen(drawer, false);
        } else if (lockMode == LOCK_MODE_LOCKED_OPEN) {
            setOpen(drawer, true);
        }
    }

    private void setOpen(View drawer, boolean open) {
        ((LayoutParams) drawer.getLayoutParams()).open = open;
        // Opens or closes at once, with no slide, scrim or drawer listener; DrawerLayout animates,
        // dims the content and calls its listeners.
        drawer.bringToFront();
        place(drawer, edgeOf(drawer));
    }

    /** Puts a drawer inside the layout at its edge while open, just outside it while closed. */
    private void place(View drawer, int edge) {
        boolean open = isDrawerOpen(drawer);
        int w = drawer.getMeasuredWidth();
        int x = edge == Gravity.LEFT ? (open ? 0 : -w) : (open ? getWidth() - w : getWidth());
        drawer.layout(x, drawer.getTop(), x + w, drawer.getTop() + drawer.getMeasuredHeight());
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
    }

    private int edgeOf(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == -1) {
            return 0;
        }
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return edge == Gravity.LEFT || edge == Gravity.RIGHT ? edge : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int edge = edgeOf(child);
            if (edge != 0) {
                place(child, edge);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams source) {
        return new LayoutParams(source);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        boolean open;
        int lockMode = LOCK_MODE_UNLOCKED;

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
