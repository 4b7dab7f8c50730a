// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation, not on Maven Central): a
// bottom tab bar. Child 0 is its background, child 1 a row with one FrameLayout per tab holding the
// icon (id bottom_navigation_item_icon), the title and the badge (id bottom_navigation_notification),
// ids looked up by name in the app's resources. Members carry the names that the code calls. The
// items in `t` are the app's tab models: their public `title` and `loadDrawable(Context)` are read by
// name, since this module is built before the app.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AHBottomNavigation extends FrameLayout {
    /** The tabs, in order. */
    public final ArrayList t = new ArrayList();
    public final Resources s;
    /** Title text size in px of the selected tab and of the others. */
    public float T;
    public float U;

    private final View background;
    private final LinearLayout row;
    private final Map<Integer, String> notifications = new HashMap<>();
    private final Set<Integer> disabled = new HashSet<>();
    private e_2 listener;
    private int current;
    private int accentColor = 0xFF3F51B5;
    private int inactiveColor = 0xFF747474;
    private int notificationColor = 0xFFF63D2B;
    private Typeface typeface;
    private boolean forceTint = true;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        s = context.getResources();
        T = U = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, s.getDisplayMetrics());
        background = new View(context);
        background.setBackgroundColor(0xFFFFFFFF);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the tab views again from the items and the current settings. */
    public void a() {
        row.removeAllViews();
        float density = s.getDisplayMetrics().density;
        int iconId = id("bottom_navigation_item_icon");
        int badgeId = id("bottom_navigation_notification");
        for (int i = 0; i < t.size(); i++) {
            Object item = t.get(i);
            boolean selected = i == current;
            int color = selected ? accentColor : inactiveColor;
            FrameLayout tab = new FrameLayout(getContext());

            ImageView icon = new ImageView(getContext());
            icon.setId(iconId);
            Drawable drawable = drawableOf(item);
            if (drawable != null) {
                drawable = drawable.mutate();
                drawable.setState(selected ? new int[] {android.R.attr.state_selected} : new int[0]);
                if (forceTint) {
                    drawable.setTint(color);
                }
            }
            icon.setImageDrawable(drawable);
            icon.setSelected(selected);
            LayoutParams iconParams = new LayoutParams((int) (24 * density), (int) (24 * density),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            iconParams.topMargin = (int) (6 * density);
            tab.addView(icon, iconParams);

            TextView title = new TextView(getContext());
            title.setText(titleOf(item));
            title.setTextColor(color);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? T : U);
            if (typeface != null) {
                title.setTypeface(typeface);
            }
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            titleParams.bottomMargin = (int) (6 * density);
            tab.addView(title, titleParams);

            TextView badge = new TextView(getContext());
            badge.setId(badgeId);
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(notificationColor);
            badge.setBackground(oval);
            badge.setTextColor(0xFFFFFFFF);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badge.setGravity(Gravity.CENTER);
            LayoutParams badgeParams = new LayoutParams((int) (16 * density), (int) (16 * density),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = (int) (14 * density);
            badgeParams.topMargin = (int) (2 * density);
            tab.addView(badge, badgeParams);
            showNotification(badge, notifications.get(i));

            tab.setEnabled(!disabled.contains(i));
            tab.setAlpha(disabled.contains(i) ? 0.4f : 1f);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position, true));
            row.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /** Enables or disables the tab at this index. */
    public void c(int index, boolean enabled) {
        if (enabled) {
            disabled.remove(index);
        } else {
            disabled.add(index);
        }
        a();
    }

    /** Sets the badge text of the tab at this index; an empty text hides the badge. */
    public void setNotification(String text, int index) {
        notifications.put(index, text);
        View tab = row.getChildAt(index);
        if (tab != null) {
            showNotification((TextView) tab.findViewById(id("bottom_navigation_notification")), text);
        }
    }

    /** Selects the tab at this index and tells the listener, which learns whether it was already selected. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= t.size() || disabled.contains(position)) {
            return;
        }
        boolean wasSelected = position == current;
        current = position;
        if (!wasSelected) {
            a();
        }
        if (useCallback && listener != null) {
            listener.c(position, wasSelected);
        }
    }

    public int getItemsCount() {
        return t.size();
    }

    public View getViewAtPosition(int position) {
        return row.getChildAt(position);
    }

    public void setOnTabSelectedListener(e_2 listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the argument and only rebuilds the tabs. The library's setTitleState keeps
     * the state and can hide inactive or all titles.
     */
    public void setTitleState(TitleState titleState) {
        a();
    }

    public void setNotificationBackgroundColor(int color) {
        notificationColor = color;
        a();
    }

    public void setDefaultBackgroundColor(int color) {
        background.setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        a();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        a();
    }

    public void setTitleTypeface(Typeface typeface) {
        this.typeface = typeface;
        a();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        a();
    }

    private static void showNotification(TextView badge, String text) {
        badge.setText(text == null ? "" : text);
        badge.setAlpha(text == null || text.isEmpty() ? 0f : 1f);
    }

    private int id(String name) {
        return s.getIdentifier(name, "id", getContext().getPackageName());
    }

    private Drawable drawableOf(Object item) {
        try {
            return (Drawable) item.getClass().getMethod("loadDrawable", Context.class).invoke(item, getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a tab item: " + item, e);
        }
    }

    private static String titleOf(Object item) {
        try {
            return (String) item.getClass().getField("title").get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a tab item: " + item, e);
        }
    }

    /** Told of each tab click: the position and whether that tab was already selected. */
    public interface e_2 {
        void c(int position, boolean wasSelected);
    }

    /** When titles show; this stand-in always shows them. */
    public enum TitleState {
        ALWAYS_SHOW
    }
}
