/*
 * Shows a country chooser with rows for France, Spain and Greece, plus a Belgium row that expands
 * into Dutch and French Belgian options. onCreate reads the saved country name from a private
 * preferences file and turns it into a code through CountryCodes. It marks that row bold with its
 * check shown, stores the row's number in selectedIndex, and expands the Belgian rows when a
 * Belgian code is chosen. It then wires the close, Belgium, per-country and confirm clicks and
 * shows the app version name. markSelected, markUnselected and setBelgieExpanded make the row and
 * expansion view changes; vlaamsExpanded and selectedIndex keep the matching state.
 */
package com.mivario.orchestra.ui;

import app.main.ClickAction;
import app.main.CountryCodes;

import ai.meldavex.device.CallbackClickListener;

import app.listeners.ClickHandler;

import app.searchbar.BlFrSelectListener;
import app.searchbar.BlvlSelectListener;
import app.searchbar.CountrySelectListener;
import app.searchbar.GreceSelectListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class ActivityCountryManagment extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Name of the preferences file, opened in private mode, that holds the chosen country.
     */
    public final String prefsName = "com.orchestra.COUNTRY_CHOOSER";

    /**
     * Key of the saved country name; onCreate uses "France" when the key is absent.
     */
    public final String countryKey = "COUNTRY_NAME";

    /**
     * Lazy, so getSharedPreferences runs on first use in onCreate; an activity has no base context
     * yet while its constructor runs.
     */
    public final Lazy prefs;

    /**
     * Tracks whether the Belgian rows are shown; setBelgieExpanded writes it together with their
     * visibility.
     */
    public boolean vlaamsExpanded = false;

    /**
     * The value 6 matches no row, and onCreate replaces it on every path: 1 France, 2 Spain, 3
     * Greece, 4 Belgian French, 5 Belgian Dutch.
     */
    public int selectedIndex;

    public ActivityCountryManagment() {
        // Supplies the preferences for the lazy field; the lazy wrapper runs it at most once.
        final class PreferencesProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ActivityCountryManagment activityCountryManagment = ActivityCountryManagment.this;
                return activityCountryManagment.getSharedPreferences(activityCountryManagment.prefsName, Context.MODE_PRIVATE);
            }

            public PreferencesProvider() {
                super(0);
            }
        }

        this.prefs = LazyKt.lazy(new PreferencesProvider());
        // Placeholder until onCreate marks a row.
        this.selectedIndex = 6;
    }

    /**
     * Keeps the current font family and adds bold, then shows the row's check.
     */
    public static void markSelected(TextView textView, ImageButton imageButton) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        imageButton.setVisibility(View.VISIBLE);
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(com.shop.orchestra.app.R.layout.activity_country_managment);
        ImageButton checkFr = (ImageButton) findViewById(com.shop.orchestra.app.R.id.check_france);
        ImageButton checkBLVl = (ImageButton) findViewById(com.shop.orchestra.app.R.id.vlaams_check);
        ImageButton checkBlFr = (ImageButton) findViewById(com.shop.orchestra.app.R.id.francais_check);
        ImageButton checkGr = (ImageButton) findViewById(com.shop.orchestra.app.R.id.grece_check);
        ImageButton checkEs = (ImageButton) findViewById(com.shop.orchestra.app.R.id.espana_check);
        TextView franceText = (TextView) findViewById(com.shop.orchestra.app.R.id.france_text);
        TextView blvlText = (TextView) findViewById(com.shop.orchestra.app.R.id.vlaams_text);
        TextView blfrText = (TextView) findViewById(com.shop.orchestra.app.R.id.francais_text);
        TextView greceText = (TextView) findViewById(com.shop.orchestra.app.R.id.grece_text);
        TextView espanaText = (TextView) findViewById(com.shop.orchestra.app.R.id.espana_text);
        // A stored null is replaced by "France" before parsing.
        String string = ((SharedPreferences) this.prefs.getValue()).getString(this.countryKey, "France");
        String countryCode = CountryCodes.countryCode(CountryCodes.parseCountry(string != null ? string : "France"));
        // Works like a switch on the string: each hash test picks a candidate, and equals confirms
        // it. "GR" hashes to 71 × 31 + 82 = 2283, so it passes the first two tests and then
        // matches the third.
        int hashCode = countryCode.hashCode();
        // any code without its own branch falls back to France
        selection: {
            if (hashCode != 2222) {
                if (hashCode != 2252) {
                    if (hashCode != 2283) {
                        if (hashCode != 63053462) {
                            if (hashCode == 63053704 && countryCode.equals("BE-NL")) {
                                // Belgian choices expand the Belgian rows first, so the marked row
                                // is visible.
                                setBelgieExpanded(true);
                                Intrinsics2.checkNotNullExpressionValue(blvlText, "blvlText");
                                Intrinsics2.checkNotNullExpressionValue(checkBLVl, "checkBLVl");
                                markSelected(blvlText, checkBLVl);
                                this.selectedIndex = 5;
                                break selection;
                            }
                        } else if (countryCode.equals("BE-FR")) {
                            setBelgieExpanded(true);
                            Intrinsics2.checkNotNullExpressionValue(blfrText, "blfrText");
                            Intrinsics2.checkNotNullExpressionValue(checkBlFr, "checkBlFr");
                            markSelected(blfrText, checkBlFr);
                            this.selectedIndex = 4;
                            break selection;
                        }
                    } else if (countryCode.equals("GR")) {
                        Intrinsics2.checkNotNullExpressionValue(greceText, "greceText");
                        Intrinsics2.checkNotNullExpressionValue(checkGr, "checkGr");
                        markSelected(greceText, checkGr);
                        this.selectedIndex = 3;
                        break selection;
                    }
                } else {
                    // FR leaves this chain like an unmatched code and reaches the France lines
                    // below.
                    countryCode.equals("FR");
                }
            } else if (countryCode.equals("ES")) {
                Intrinsics2.checkNotNullExpressionValue(espanaText, "espanaText");
                Intrinsics2.checkNotNullExpressionValue(checkEs, "checkEs");
                markSelected(espanaText, checkEs);
                this.selectedIndex = 2;
                break selection;
            }
            Intrinsics2.checkNotNullExpressionValue(franceText, "franceText");
            Intrinsics2.checkNotNullExpressionValue(checkFr, "checkFr");
            markSelected(franceText, checkFr);
            this.selectedIndex = 1;
        }
        ((TextView) findViewById(com.shop.orchestra.app.R.id.btn_close_country)).setOnClickListener(new ClickAction(1, this));
        ((LinearLayout) findViewById(com.shop.orchestra.app.R.id.belgie_layout)).setOnClickListener(new CallbackClickListener(this, 1));
        // Same ids as above, so these are the same views looked up again. Each row listener below
        // gets the clicked row's label and check first, then the other four pairs. France and
        // Spain share one listener class and are told apart by its last argument.
        ImageButton franceCheck = (ImageButton) findViewById(com.shop.orchestra.app.R.id.check_france);
        ImageButton blvlCheck = (ImageButton) findViewById(com.shop.orchestra.app.R.id.vlaams_check);
        ImageButton blfrCheck = (ImageButton) findViewById(com.shop.orchestra.app.R.id.francais_check);
        ImageButton greceCheck = (ImageButton) findViewById(com.shop.orchestra.app.R.id.grece_check);
        ImageButton espanaCheck = (ImageButton) findViewById(com.shop.orchestra.app.R.id.espana_check);
        TextView franceLabel = (TextView) findViewById(com.shop.orchestra.app.R.id.france_text);
        TextView blvlLabel = (TextView) findViewById(com.shop.orchestra.app.R.id.vlaams_text);
        TextView blfrLabel = (TextView) findViewById(com.shop.orchestra.app.R.id.francais_text);
        TextView greceLabel = (TextView) findViewById(com.shop.orchestra.app.R.id.grece_text);
        TextView espanaLabel = (TextView) findViewById(com.shop.orchestra.app.R.id.espana_text);
        ((LinearLayout) findViewById(com.shop.orchestra.app.R.id.france_layout)).setOnClickListener(new CountrySelectListener(this, franceLabel, franceCheck, blvlLabel, blvlCheck, blfrLabel, blfrCheck, greceLabel, greceCheck, espanaLabel, espanaCheck, 0));
        ((LinearLayout) findViewById(com.shop.orchestra.app.R.id.vlaams_layout)).setOnClickListener(new BlvlSelectListener(this, blvlLabel, blvlCheck, blfrLabel, blfrCheck, greceLabel, greceCheck, espanaLabel, espanaCheck, franceLabel, franceCheck));
        ((LinearLayout) findViewById(com.shop.orchestra.app.R.id.francais_layout)).setOnClickListener(new BlFrSelectListener(this, blfrLabel, blfrCheck, greceLabel, greceCheck, espanaLabel, espanaCheck, franceLabel, franceCheck, blvlLabel, blvlCheck));
        ((LinearLayout) findViewById(com.shop.orchestra.app.R.id.grece_layout)).setOnClickListener(new GreceSelectListener(this, greceLabel, greceCheck, espanaLabel, espanaCheck, franceLabel, franceCheck, blfrLabel, blfrCheck, blvlLabel, blvlCheck));
        ((LinearLayout) findViewById(com.shop.orchestra.app.R.id.espana_layout)).setOnClickListener(new CountrySelectListener(this, espanaLabel, espanaCheck, franceLabel, franceCheck, blfrLabel, blfrCheck, blvlLabel, blvlCheck, greceLabel, greceCheck, 1));
        ((TextView) findViewById(com.shop.orchestra.app.R.id.btn_confirm_country)).setOnClickListener(new ClickHandler(1, this));
        // A missing package info is logged, and the version label keeps its layout text.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            Intrinsics2.checkNotNullExpressionValue(packageInfo, "packageManager.getPackageInfo(packageName, 0)");
            String versionName = packageInfo.versionName;
            ((TextView) findViewById(com.shop.orchestra.app.R.id.tv_version)).setText("v. " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CountryManagment", "App Version ", e);
        }
    }

    /**
     * Resets to the default typeface rather than keeping the current family; INVISIBLE, unlike
     * GONE, keeps the check's space in the layout.
     */
    public static void markUnselected(TextView textView, ImageButton imageButton) {
        Intrinsics2.checkNotNullParameter(textView, "text");
        Intrinsics2.checkNotNullParameter(imageButton, "button");
        textView.setTypeface(null, Typeface.NORMAL);
        imageButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows or hides both Belgian rows and their separators together, switches the icon to minus
     * when open and plus when closed, and records the state.
     */
    public final void setBelgieExpanded(boolean z) {
        findViewById(com.shop.orchestra.app.R.id.vlaams_layout).setVisibility(z ? View.VISIBLE : View.GONE);
        findViewById(com.shop.orchestra.app.R.id.separator_vlaams).setVisibility(z ? View.VISIBLE : View.GONE);
        findViewById(com.shop.orchestra.app.R.id.francais_layout).setVisibility(z ? View.VISIBLE : View.GONE);
        findViewById(com.shop.orchestra.app.R.id.separator_francais).setVisibility(z ? View.VISIBLE : View.GONE);
        ((ImageView) findViewById(com.shop.orchestra.app.R.id.belgie_more)).setImageResource(z ? com.shop.orchestra.app.R.drawable.minus : com.shop.orchestra.app.R.drawable.plus);
        this.vlaamsExpanded = z;
    }
}
