package y9;

import kotlin.text.StringsKt;

/** Replacing every occurrence of a text, under the short name these files call; hands on to {@link StringsKt}. */
public final class j_2 {
    private j_2() {
    }

    public static String i0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
