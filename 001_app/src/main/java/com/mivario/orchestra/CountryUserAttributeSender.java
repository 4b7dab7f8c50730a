/*
 * Turns an integer country code into a "country" user attribute sent through Grow. Codes 1 to 5
 * each set a fixed locale-style value and return; code 0 ends in a NullPointerException; any other
 * code only logs.
 */
package com.mivario.orchestra;

import ai.meldavex.Grow;

import android.util.Log;

import app.checks.ArgumentChecks;
import app.main.CountryCodes;

public final class CountryUserAttributeSender {
    public static void sendCountryUserAttribute(int country) {
        ArgumentChecks.checkNotNull(country, "country");
        Log.i("CountryUser", "sendCountryUserAttribute ".concat(CountryCodes.countryLabel(country)));
        // For example, code 4 stores "BE-fr" and code 5 stores "BE-nl", both for the same country
        // label family.
        switch(country) {
            case 0: {
                throw null;
            }
            case 1: {
                Grow.Attributes.Companion.setString("country", "FR-fr");
                return;
            }
            case 2: {
                Grow.Attributes.Companion.setString("country", "ES-es");
                return;
            }
            case 3: {
                Grow.Attributes.Companion.setString("country", "GR-gr");
                return;
            }
            case 4: {
                Grow.Attributes.Companion.setString("country", "BE-fr");
                return;
            }
            case 5: {
                Grow.Attributes.Companion.setString("country", "BE-nl");
                return;
            }
            // Reached for codes such as 6 or negatives; no attribute is set.
            default: {
                Log.i("CountryUser", "not initialized");
            }
        }
    }
}
