/*
 * Empties the search field of the first four sections after a script run reports back. The generic
 * invoke casts its two arguments to a result string and a ScriptCallback and hands them to the
 * typed invoke. The typed invoke null-checks both, logs, then walks children 0 to 3 of the
 * activity's container view and clears each EditText it finds.
 */
package com.mivario.orchestra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import kotlin.jvm.functions.Function2;
import app.injection.ScriptCallback;
import logging.Logger2;
import kotlin.Unit;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

import com.shop.orchestra.app.R;

public final class ClearSearchBarsHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final MainActivity mainActivity;

    public ClearSearchBarsHandler(MainActivity mainActivity) {
        // Arity 2 matches the two-argument Function2 contract this lambda implements.
        super(2);
        this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke(Object result, Object handler) {
        this.invoke(((String)result), ((ScriptCallback)handler));
        return Unit.INSTANCE;
    }

    public final void invoke(String s, ScriptCallback handler) {
        Intrinsics2.checkNotNullParameter(s, "result");
        Intrinsics2.checkNotNullParameter(handler, "handler");
        Logger2.INSTANCE.debug("presentSearchForText Done ");
        MainActivity mainActivity = this.mainActivity;
        Intrinsics2.checkNotNullParameter(mainActivity, "mainActivity");
        // Empty the search field of each of the four tabs
        for(int index = 0; index < 4; ++index) {
            // Each child is searched for its own search bar layout; a child without one, or a bar
            // without an EditText, is skipped by the null checks below.
            View searchBar = (ViewGroup)((ViewGroup)mainActivity.findViewById(ai.meldavex.grow.R.id.container)).getChildAt(index).findViewById(R.id.searchbar_layout);
            if(searchBar != null) {
                EditText editText = (EditText)searchBar.findViewById(R.id.editText);
                if(editText != null) {
                    editText.setText("");
                }
            }
        }
    }
}
