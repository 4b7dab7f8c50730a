/*
 * Two ways to show a cart count on a label: one hides the label at zero or below, the other always
 * prints the number.
 */
package app.cart;

import android.view.View;
import android.widget.TextView;

public abstract class CountLabelStyle {

    public static final class HideZeroCountStyle extends CountLabelStyle {
        public static final HideZeroCountStyle INSTANCE = new HideZeroCountStyle();

        @Override
        public final void applyCount(TextView label, int count) {
            // For example, 3 sets the text "3" and shows the label, while 0 or -1 hides it and
            // leaves the old text in place.
            if (count > 0) {
                label.setText(String.valueOf(count));
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
        }
    }

    public static final class ShowCountStyle extends CountLabelStyle {
        public static final ShowCountStyle INSTANCE = new ShowCountStyle();

        @Override
        public final void applyCount(TextView label, int count) {
            // Visibility is never changed here, so zero shows as "0".
            label.setText(String.valueOf(count));
        }
    }

    public abstract void applyCount(TextView label, int count);
}
