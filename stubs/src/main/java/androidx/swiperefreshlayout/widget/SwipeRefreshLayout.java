// Stand-in for androidx.swiperefreshlayout:swiperefreshlayout (AAR only): a FrameLayout that calls
// its listener when its content, scrolled to the top, is pulled down, and shows a spinner at the top
// while refreshing.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    private final ProgressBar spinner;
    private final int pullDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        spinner.bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canPull() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Fires as soon as the finger passes pullDistance, and never takes the gesture,
                // since false is returned below; SwipeRefreshLayout intercepts the drag and calls
                // onRefresh only when the finger lifts past its trigger distance.
                if (downY >= 0 && event.getY() - downY > pullDistance && canPull()) {
                    downY = -1;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                break;
            default:
                downY = -1;
        }
        return false;
    }

    /** Enabled, not refreshing, and the content cannot scroll further up. */
    private boolean canPull() {
        if (!isEnabled() || refreshing) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** A callback type under its shrunk name; its implementers call none of its members, so it has none here. */
    public interface f_2 {
    }
}
