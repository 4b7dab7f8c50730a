/*
 * Wraps the in-app WebView in a transparent, elevated CardView that is centered in this layout,
 * and plays 400 ms fade animations through AnimationMatcher when the view enters and leaves. It
 * also passes back navigation, URL loading and saving or restoring history through to the WebView,
 * keeping the history under one bundle key.
 */
package ai.meldavex.inapp;

import androidx.cardview.widget.CardView;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class InAppContentView extends LinearLayout {
    private static final String KEY_WEB_VIEW_STATE = "EXTRA_WEB_VIEW_HISTORY";
    private final WebView mWebView;

    public InAppContentView(Context context, WebView webView) {
        super(context);
        this.mWebView = webView;
        setGravity(Gravity.CENTER);
        addView(createContentView());
    }

    private CardView createContentView() {
        CardView cardView = new CardView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        // Every layer is set to transparent so that only the page's own content and the card
        // shadow are drawn.
        mWebView.setBackgroundColor(0);
        cardView.setCardBackgroundColor(0);
        cardView.setBackgroundColor(0);
        setBackgroundColor(0);
        cardView.addView(mWebView);
        cardView.setCardElevation(20f);
        cardView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return cardView;
    }

    public void applyEntryEffect(Context context) {
        Animation entry = getEntryEffect(context);
        if (entry != null) {
            startAnimation(entry);
        }
    }

    /**
     * Returns true only when an exit animation was started. The listener is attached before the
     * animation starts, so none of its callbacks are missed.
     */
    public boolean applyExitEffect(Context context, Animation.AnimationListener animationListener) {
        Animation exit = getExitEffect(context);
        if (exit != null) {
            exit.setAnimationListener(animationListener);
            startAnimation(exit);
            return true;
        }
        return false;
    }

    public Animation getEntryEffect(Context context) {
        Animation anim = AnimationMatcher.match("fadein", context, "entry");
        anim.setDuration(400);
        return anim;
    }

    public Animation getExitEffect(Context context) {
        Animation anim = AnimationMatcher.match("fadeout", context, "exit");
        anim.setDuration(400);
        return anim;
    }

    /**
     * Returns true when a back step was taken inside the page's history, so the caller can treat
     * the back press as used up.
     */
    public boolean goBackIfPossible() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * The bundle passed in must not be null; when the key is absent, the WebView keeps its current
     * state.
     */
    public void restoreState(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState.getBundle(KEY_WEB_VIEW_STATE);
        if (bundle != null) {
            mWebView.restoreState(bundle);
        }
    }

    /**
     * The WebView state is nested in its own bundle under the same key that restoreState reads.
     */
    public void saveState(Bundle out) {
        Bundle bundle = new Bundle();
        mWebView.saveState(bundle);
        out.putBundle(KEY_WEB_VIEW_STATE, bundle);
    }
}
