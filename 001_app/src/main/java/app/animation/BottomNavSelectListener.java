/*
 * Click listener that makes the given AHBottomNavigation select the fixed tab position captured at
 * construction, passing true as setCurrentItem's second argument.
 */
package app.animation;

import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public final class BottomNavSelectListener implements View.OnClickListener {
    public final AHBottomNavigation navigation;
    public final int position;

    public BottomNavSelectListener(AHBottomNavigation navigation, int position) {
        this.navigation = navigation;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.navigation.setCurrentItem(this.position, true);
    }
}
