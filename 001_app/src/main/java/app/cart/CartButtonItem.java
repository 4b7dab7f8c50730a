/*
 * Builds a cart button for the navigation bar. It inflates the style's layout, styles the count
 * label from the config, and keeps that label in sync with the cart count through a listener
 * registered on the repository. Clicks go through CartClickListener to the bound ButtonBinding,
 * and dispose unregisters the listener. The label lookup and the count listener are both lazy, so
 * each is created once and the same listener instance is both added and later removed.
 */
package app.cart;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import kotlin.LazyKt;

import com.shop.orchestra.app.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.config2.ConfigStyle;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import app.actions.ButtonBinding;

import app.core2.CartRepository2;

import res.ResourcesCompat;

import ui.Factory;

public final class CartButtonItem implements NavBarButton {
    public final CartRepository2 cartRepository;
    public final Lazy cartButtonText$delegate;
    public final Lazy cartListener$delegate;
    public final String cartId;
    public ButtonBinding callback;
    public final View view;

    public CartButtonItem(androidx.appcompat.app.AppCompatActivity activity, NavbarButtonStyle buttonStyle, Factory screen, CountLabelStyle style, CartRepository2 cartRepository, ConfigStyle srConfig, String cartId) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(cartRepository, "cartRepository");
        Intrinsics.checkNotNullParameter(srConfig, "style");
        this.cartRepository = cartRepository;
        this.cartId = cartId;
        // Looks up the count label lazily from the inflated button view
        final class CartButtonTextFinder extends Lambda implements Function0 {
            public CartButtonTextFinder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) CartButtonItem.this.view.findViewById(R.id.cardButtonText);
            }
        }
        // First access reads this.view, which is assigned only at the end of the constructor, so
        // this value must not be resolved before then.
        this.cartButtonText$delegate = LazyKt.lazy(new CartButtonTextFinder());
        // Built lazily so that dispose fetches the very same CartCountListener that was
        // registered.
        this.cartListener$delegate = LazyKt.lazy(new CartListenerFactory(style, this));
        int buttonLayoutId = buttonStyle.getLayoutId();
        Object obj = View.inflate(buttonStyle.context, buttonLayoutId, null);
        GlobalScope scope = GlobalScope.INSTANCE;
        // Launches a coroutine in GlobalScope on the main dispatcher, tied to no lifecycle, and
        // hands it the config, the inflated view and the button style.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CartButtonStyler(srConfig, (View) obj, buttonStyle, null));
        Intrinsics.checkNotNullExpressionValue(obj, "this");
        buttonStyle.bindView((View) obj);
        View findViewById = ((View) obj).findViewById(R.id.cardButtonText);
        ((View) obj).setOnClickListener(new CartClickListener(this, screen));
        // From here the repository holds a listener that refers to this item until dispose removes
        // it.
        cartRepository.addListener((CartCountListener) this.cartListener$delegate.getValue());
        TextView textView = (TextView) findViewById;
        Intrinsics.checkNotNullExpressionValue(textView, "cartButtonText");
        // Shows the current count right away instead of waiting for the first repository callback.
        style.applyCount(textView, cartRepository.getCount());
        // A value of -1 means no configured size, so the layout's size stays. Any other value goes
        // through setTextSize(float), which reads it as sp.
        if (!(srConfig.navBarCartButtonFontSize == -1.0f)) {
            textView.setTextSize(srConfig.navBarCartButtonFontSize);
        }
        // Color.parseColor throws IllegalArgumentException if the configured string is not a valid
        // color.
        textView.setTextColor(Color.parseColor(srConfig.navBarCartButtonTextColor));
        textView.setTypeface(ResourcesCompat.getFont(activity, R.font.cart_button_title));
        this.view = (View) obj;
    }

    @Override
    public final void dispose() {
        CartCountListener value = (CartCountListener) this.cartListener$delegate.getValue();
        this.cartRepository.removeCartListener(value);
    }

    @Override
    public final String getId() {
        return this.cartId;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void setCallback(ButtonBinding buttonBinding) {
        this.callback = buttonBinding;
    }
}
