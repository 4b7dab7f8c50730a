/*
 * Stores incoming window insets on the DrawerLayout, notes whether a top inset exists, and then
 * requests a new layout.
 */
package app.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
	@Override
	public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
		// The cast requires this listener to be set on a DrawerLayout.
		DrawerLayout drawerLayout = (DrawerLayout) view;
		boolean hasTopInset = windowInsets.getSystemWindowInsetTop() > 0;
		drawerLayout.N = windowInsets;
		drawerLayout.O = hasTopInset;
		// Drawing stays off only when there is neither a top inset nor a background.
		drawerLayout.setWillNotDraw(!hasTopInset && drawerLayout.getBackground() == null);
		drawerLayout.requestLayout();
		return windowInsets.consumeSystemWindowInsets();
	}
}
