// Stand-in for androidx.cardview:cardview (AAR only): a FrameLayout with a rounded background
// colour and an elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    /**
     * No AttributeSet constructor here, so XML cannot inflate it; the library's CardView can.
     */
    public CardView(Context context) {
        super(context);
        card.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        card.setColor(0xFFFFFFFF);
        setBackground(card);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
        setBackground(card);
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
