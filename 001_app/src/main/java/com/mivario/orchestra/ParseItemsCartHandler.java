/*
 * Receives the result of a cart script and stores the parsed item list on the main activity. The
 * generic invoke casts its arguments and delegates; the typed invoke null-checks, logs the raw
 * string, parses it with parseItemsCart, writes the list to the activity's cartItems field, then
 * logs that field.
 */
package com.mivario.orchestra;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;
import app.injection.ScriptCallback;
import logging.Logger2;
import kotlin.Unit;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

import com.mivario.orchestra.tagginModel.FirebaseTaggingModelKt;

public final class ParseItemsCartHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    /**
     * Activity whose cartItems field is overwritten on each invocation.
     */
    public final MainActivity activity;

    public ParseItemsCartHandler(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke(Object result, Object handler) {
        this.invoke(((String)result), ((ScriptCallback)handler));
        return Unit.INSTANCE;
    }

    public final void invoke(String str, ScriptCallback handler) {
        Intrinsics2.checkNotNullParameter(str, "result");
        Intrinsics2.checkNotNullParameter(handler, "handler");
        // The raw string is logged before parsing so it can be compared with the parsed list
        // logged after.
        Logger2.INSTANCE.debug("getItemsData results " + str);
        // Replaces cartItems with whatever parseItemsCart returns; earlier contents are not
        // merged.
        this.activity.cartItems = FirebaseTaggingModelKt.parseItemsCart(str);
        Logger2.INSTANCE.debug("getItemsData = " + this.activity.cartItems);
    }
}
