/*
 * Entry screen that decides where the app opens. onCreate reads an optional OpeningUrl extra and
 * the saved country from the COUNTRY_CHOOSER preferences; if the parsed code is not 6 it routes at
 * once, otherwise it shows the splash layout and posts a MixedTaskRunnable with code 6 and the URI
 * after 3000 ms. routeToNextScreen re-reads the country, writes its canonical name back, then
 * opens either the country chooser or MainActivity with the URI, starting a fresh task and
 * finishing the splash.
 */
package com.mivario.orchestra;

import app.config2.ConfigUtils;
import app.main.CountryCodes;
import runtime.Intrinsics2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mivario.orchestra.ui.ActivityCountryManagment;
import com.shop.orchestra.app.R;

public final class SplashScreenActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final void routeToNextScreen(Uri uri) {
        // A missing preference becomes the text "NULL" so parseCountry always gets a non-null
        // string.
        String savedCountry = this.getSharedPreferences("com.orchestra.COUNTRY_CHOOSER", Context.MODE_PRIVATE).getString("COUNTRY_NAME", null);
        if(savedCountry == null) {
            savedCountry = "NULL";
        }
        Intent intent = null;
        int country = CountryCodes.parseCountry(savedCountry);
        SharedPreferences sharedPreferences = this.getSharedPreferences("com.orchestra.COUNTRY_CHOOSER", Context.MODE_PRIVATE);
        Intrinsics2.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        String countryName = CountryCodes.countryName(country);
        // commit writes synchronously, so the stored name is updated before the next screen reads
        // it.
        sharedPreferences.edit().putString("COUNTRY_NAME", countryName).commit();
        switch(ConfigUtils.decrement(country)) {
            // country value 6: let the user pick a country first
            case 5: {
                intent = new Intent(this, ActivityCountryManagment.class);
                break;
            }
            default: {
                Intent mainIntent = new Intent(this, MainActivity.class);
                // The opening URI, possibly null, travels as the intent data for MainActivity to
                // load.
                mainIntent.setData(uri);
                mainIntent.putExtra("com.orchestra.COUNTRY_CHOOSER", CountryCodes.countryName(country));
                intent = mainIntent;
            }
        }
        // NEW_TASK is required to start from the application context, and CLEAR_TASK drops the
        // splash from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.getApplicationContext().startActivity(intent);
        // Finishing here keeps the splash from staying alive behind the new task.
        this.finish();
    }

    @Override  // androidx.appcompat.app.AppCompatActivity
    public final void onCreate(Bundle savedInstanceState) {
        Uri uri;
        // Dark status bar icons on a white status bar, set before the layout is inflated.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        this.getWindow().setStatusBarColor(Color.WHITE);
        super.onCreate(savedInstanceState);
        BaseBundle extras = this.getIntent().getExtras();
        if(extras != null) {
            String openingUrl = extras.getString("OpeningUrl");
            // An absent OpeningUrl leaves uri null, which MainActivity receives as empty intent
            // data.
            uri = openingUrl == null ? null : Uri.parse(openingUrl);
        }
        else {
            uri = null;
        }
        SharedPreferences sharedPreferences = this.getSharedPreferences("com.orchestra.COUNTRY_CHOOSER", Context.MODE_PRIVATE);
        Intrinsics2.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        String savedCountry = sharedPreferences.getString("COUNTRY_NAME", null);
        if(savedCountry == null) {
            savedCountry = "NULL";
        }
        boolean hasCountry = true;
        // Code 6 is the same value routeToNextScreen sends to the country chooser; any other code
        // routes without showing the splash.
        if(CountryCodes.parseCountry(savedCountry) == 6) {
            hasCountry = false;
        }
        if(hasCountry) {
            this.routeToNextScreen(uri);
            return;
        }
        this.setContentView(R.layout.splash_screen_activity);
        // Handler() binds to the main thread's looper here, so the delayed task runs on the UI
        // thread after 3 seconds.
        new Handler().postDelayed(new ai.meldavex.campaign.MixedTaskRunnable(this, 6, uri), 3000L);
    }
}
