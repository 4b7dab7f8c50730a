package ai.meldavex.inapp;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InAppMessageStackKt {
    public static final <T> String peek(List<String> list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.get(CollectionsKt.getLastIndex(list));
    }

    public static final <T> String pop(List<String> list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.remove(CollectionsKt.getLastIndex(list));
    }

    public static final <T> boolean push(List<String> list, String str) {
        return list.add(str);
    }
}
