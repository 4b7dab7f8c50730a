/*
 * Repository listener that rewrites a cart button's count label with the given style whenever a
 * count is added or updated; both events are handled the same way.
 */
package app.cart;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.core2.CartListener;

public final class CartCountListener implements CartListener {
    public final CountLabelStyle $style;
    public final CartButtonItem this$0;

    public CartCountListener(CountLabelStyle $style, CartButtonItem $receiver) {
        this.$style = $style;
        this.this$0 = $receiver;
    }

    @Override
    public final void onCountAdded(int count) {
        // The label comes from the owner's lazy lookup, so the first event runs the findViewById.
        // A layout without cardButtonText fails the null check with NullPointerException.
        Object value = this.this$0.cartButtonText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-cartButtonText>(...)");
        TextView cartButtonText = (TextView) value;
        this.$style.applyCount(cartButtonText, count);
    }

    @Override
    public final void onCountUpdated(int count) {
        Object value = this.this$0.cartButtonText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-cartButtonText>(...)");
        TextView cartButtonText = (TextView) value;
        this.$style.applyCount(cartButtonText, count);
    }
}
