/*
 * Turns JSON text from the page into tagging data. parseOrderData unwraps a JSON-encoded string
 * and maps the result onto FirebaseTaggingModel. parseItemsCart maps a cart array to one Bundle
 * per item, with item_id, item_name, item_category, item_variant, item_brand, price and quantity.
 * Both return null for null, empty or "null" input; parseItemsCart also returns null for "[]" and
 * for any exception.
 */
package com.mivario.orchestra.tagginModel;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.Logger2;

import runtime.Intrinsics2;

public final class FirebaseTaggingModelKt {

    public static final FirebaseTaggingModel parseOrderData(String str) {
        String cleaned = null;
        // The literal text null counts as missing, like an empty string.
        if (str == null || str.length() == 0 || Intrinsics2.areEqual(str, "null")) {
            return null;
        }
        Gson gson = new Gson();
        if (str != null) {
            // Gson reads the quoted string: "{\"id\":1}" becomes {"id":1}, and the escapes inside
            // values stay for the parse below.
            cleaned = gson.fromJson(str, String.class);
        }
        Log.i("FirebaseTaggingModel", String.valueOf(cleaned));
        // A parse failure in either fromJson call is not caught here and reaches the caller.
        return (FirebaseTaggingModel) gson.fromJson(cleaned, FirebaseTaggingModel.class);
    }

    public static final List<Bundle> parseItemsCart(String str) {
        String categoryName;
        if ((str == null || str.length() == 0) || Intrinsics2.areEqual(str, "null") || Intrinsics2.areEqual(str, "[]")) {
            return null;
        }
        try {
            Object parsed = new Gson().fromJson(str, new TypeToken<List<? extends CartItem>>() {
            }.getType());
            // A null parse result throws here, and the catch below turns that into a null return.
            Intrinsics2.checkNotNullExpressionValue(parsed, "data.let {\n             \u2026, listType)\n            }");
            List<CartItem> list = (List) parsed;
            ArrayList items = new ArrayList();
            for (CartItem cartItem : list) {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", cartItem.getId());
                bundle.putString("item_name", cartItem.getProductName());
                Category category = cartItem.getCategory();
                // A missing category, or one whose toString() is null, gives an empty
                // item_category.
                if (category == null || (categoryName = category.toString()) == null) {
                    categoryName = "";
                }
                bundle.putString("item_category", categoryName);
                ArrayList displayNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(cartItem.getVariationAttributes(), 10));
                Iterator<VariationAttribute> it = cartItem.getVariationAttributes().iterator();
                while (it.hasNext()) {
                    displayNames.add(it.next().getDisplayName());
                }
                Iterator nameIterator = displayNames.iterator();
                // An item with no variation attributes gets an empty item_variant.
                Object variant = nameIterator.hasNext() ? nameIterator.next() : "";
                // Names are joined with " - ": attributes Red and XL give "Red - XL".
                while (nameIterator.hasNext()) {
                    String next = (String) nameIterator.next();
                    variant = (String) variant + " - " + next;
                }
                bundle.putString("item_variant", (String) variant);
                bundle.putString("item_brand", cartItem.getBrand());
                // Any null along this chain throws, and the catch below then drops the whole list,
                // not just this item.
                bundle.putDouble("price", cartItem.getPrice().getStandard().getStandardPrice().getValue());
                bundle.putDouble("quantity", cartItem.getQuantity());
                items.add(bundle);
            }
            return items;
        } catch (Exception e) {
            Logger2.INSTANCE.error("getItemsData Exception = " + e);
            return null;
        }
    }
}
