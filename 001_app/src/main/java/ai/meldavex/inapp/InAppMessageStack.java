/*
 * Uses a mutable list as a stack whose top is its last element. push appends, and peek and pop
 * read or remove that element; both return null on an empty list instead of throwing.
 */
package ai.meldavex.inapp;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InAppMessageStack {
    public static final String peek(List<String> list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.get(CollectionsKt.getLastIndex(list));
    }

    public static final String pop(List<String> list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.remove(CollectionsKt.getLastIndex(list));
    }

    public static final boolean push(List<String> list, String str) {
        return list.add(str);
    }
}
