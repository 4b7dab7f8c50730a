/*
 * Drives a bottom navigation view from a list of TabBarItem values and keeps each tab's badge in
 * step with the cart count. The view is looked up in the activity on first use, and a
 * TabSelectionHandler is attached at that point to pass taps to the stored selection listener.
 * setItems rebuilds the tabs and starts one icon-loading coroutine per tab. It then sets badges
 * from the repository's current count and registers cartListener, whose count callbacks call
 * updateBadges. updateBadges depends on this.items staying in the same order as the view's tabs.
 */
package app.tabbar;

import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import app.animation.BottomNavItem;

import app.config2.ConfigStyle;

import app.core2.CartRepository2;

import app.mainscreen.ConfigLoadedCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Lazy;

import res.ResourcesCompat;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class BottomTabBar implements TabBarView {

    public final androidx.appcompat.app.AppCompatActivity context;
    public final CartRepository2 cartRepository;

    /**
     * NavigationInitializer resolves this on the first getValue, so the activity must already
     * contain the tabBar view when any method here first reaches the navigation.
     */
    public final Lazy navigationLazy;
    /**
     * Holds the last list passed to setItems; updateBadges reads each tab's counter type from it
     * by position.
     */
    public final ArrayList items;
    /**
     * Set through setSelectionListener and read by TabSelectionHandler at each tap; while it is
     * null, taps reach no presenter.
     */
    public TabSelectionListener listener;
    /** The one repository listener of this bar, taken off before each setItems adds it again. */
    public final TabListenerAdapter cartListener = new TabListenerAdapter(this);

    public final AHBottomNavigation getNavigation() {
        Object value = this.navigationLazy.getValue();
        Intrinsics2.checkNotNullExpressionValue(value, "<get-view>(...)");
        return (AHBottomNavigation) value;
    }

    public BottomTabBar(androidx.appcompat.app.AppCompatActivity context, CartRepository2 cartRepository) {
        Intrinsics2.checkNotNullParameter(context, "context");
        Intrinsics2.checkNotNullParameter(cartRepository, "cartRepository");
        this.context = context;
        this.cartRepository = cartRepository;

        this.navigationLazy = LazyKt.lazy(new NavigationInitializer());

        this.items = new ArrayList();
    }

    public final void hide() {
        // GONE, so the bar takes no layout space.
        getNavigation().setVisibility(View.GONE);
    }

    public final void show() {
        getNavigation().setVisibility(View.VISIBLE);
    }

    public final void setSelectionListener(ConfigLoadedCallback listener) {
        this.listener = listener;
    }

    public final TabBarBinder createAdapter() {
        return new TabBarBinder(this);
    }

    /**
     * The caller's list is copied into this.items before the view is rebuilt, so later changes to
     * the caller's list do not reach updateBadges.
     */
    public final void setItems(ArrayList items) {
        this.items.clear();
        this.items.addAll(items);
        AHBottomNavigation navigation = getNavigation();

        navigation.t.clear();
        navigation.a();

        for (TabBarItem item : (ArrayList<TabBarItem>) items) {
            BottomNavItem aHBottomNavigationItem = new BottomNavItem(item.text);

            AHBottomNavigation navigation2 = getNavigation();
            ArrayList<BottomNavItem> arrayList = navigation2.t;
            // The two branches differ only in the warning: the item is still added and its icon
            // still loaded.
            if (arrayList.size() <= 5) {
                arrayList.add(aHBottomNavigationItem);
                navigation2.a();
                // indexOf uses TabBarItem.equals, so equal items share the first one's index; for
                // example, equal items at positions 0 and 2 both give 0.
                int index = items.indexOf(item);
                // Each icon loads in its own coroutine, launched in GlobalScope on the main
                // dispatcher with the tab's index and item, so setItems returns before any icon
                // has loaded.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadIconCoroutine(this, index, item, null));
            } else {
                Log.w("AHBottomNavigation", "The items list should not have more than 5 items");
                arrayList.add(aHBottomNavigationItem);
                navigation2.a();
                int index2 = items.indexOf(item);
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadIconCoroutine(this, index2, item, null));
            }
        }

        CartRepository2 cartRepository = this.cartRepository;
        // Badges are set from the current count right away, instead of waiting for the next cart
        // change.
        updateBadges(cartRepository.getCount());
        // The bar's listener is registered once, however often setItems runs.
        cartRepository.removeCartListener(this.cartListener);
        cartRepository.addListener(this.cartListener);
    }

    /**
     * The ordinal checks follow CartCounterType's order. NO (0) leaves the badge untouched,
     * NON_ZERO_ONLY (1) shows the count or clears the badge with an empty string, and SHOW_ZERO
     * (2) always shows it. With a count of 0, a NON_ZERO_ONLY tab gets "" and a SHOW_ZERO tab gets
     * "0".
     */
    public final void updateBadges(int newCount) {
        // The view's item count bounds the loop, so this.items must hold at least that many
        // entries or get(i) throws; with no tabs, nothing is set.
        int count = getNavigation().getItemsCount();
        if (count > 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                int ordinal = ((TabBarItem) this.items.get(i)).cartCounterType.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        getNavigation().setNotification(String.valueOf(newCount), i);
                    }
                } else if (newCount > 0) {
                    getNavigation().setNotification(String.valueOf(newCount), i);
                } else {
                    getNavigation().setNotification("", i);
                }
                if (i2 >= count) {
                    return;
                }
                i = i2;
            }
        }
    }

    public final void setItemEnabled(int index, boolean enabled) {
        getNavigation().c(index, enabled);
    }

    public final void selectTab(int index, boolean useCallback) {
        getNavigation().setCurrentItem(index, useCallback);
    }

    public final class NavigationInitializer extends Lambda implements Function0 {
        public NavigationInitializer() {
            super(0);
        }

        /**
         * Runs once, on the first getNavigation call; the cast fails if the tabBar view is not an
         * AHBottomNavigation.
         */
        public final Object invoke() {
            BottomTabBar bottomTabBar = BottomTabBar.this;
            View findViewById = bottomTabBar.context.findViewById(com.shop.orchestra.app.R.id.tabBar);
            AHBottomNavigation navigation = (AHBottomNavigation) findViewById;
            // The handler wraps this bar, not the current listener, so each tap reads whichever
            // listener is set at that moment.
            navigation.setOnTabSelectedListener(new TabSelectionHandler(bottomTabBar));
            return navigation;
        }
    }

    @Override
    public final void applyStyle(ConfigStyle style) {
        Intrinsics2.checkNotNullParameter(style, "style");
        getNavigation().setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so one bad
        // color stops every later style step.
        getNavigation().setNotificationBackgroundColor(Color.parseColor(style.tabBarBadgeColor));
        getNavigation().setDefaultBackgroundColor(Color.parseColor(style.tabBarBackgroundColor));
        getNavigation().setAccentColor(Color.parseColor(style.tabBarSelectedColor));
        getNavigation().setInactiveColor(Color.parseColor(style.tabBarUnselectedColor));
        AHBottomNavigation navigation = getNavigation();
        // In sp, so the size follows the user's font scale; 12 sp
        // at scaled density 3.0 gives 36 px.
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.tabBarFontSize, navigation.s.getDisplayMetrics());
        navigation.T = applyDimension;
        float applyDimension2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.tabBarFontSize, navigation.s.getDisplayMetrics());
        navigation.U = applyDimension2;
        navigation.a();
        getNavigation().setTitleTypeface(ResourcesCompat.getFont(this.context, com.shop.orchestra.app.R.font.bottom_bar_title));
        // A translucent bar is drawn at half opacity, and any other bar is fully opaque.
        getNavigation().setAlpha(style.tabBarTranslucent ? 0.5f : 1.0f);
    }
}
