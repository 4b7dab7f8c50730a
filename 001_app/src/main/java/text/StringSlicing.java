package text;

import kotlin.text.StringsKt;

/** Kotlin's drop and take with the count first, as these files call them; hands on to {@link StringsKt}. */
public final class StringSlicing {
    private StringSlicing() {
    }

    public static String drop(int count, String text) {
        return StringsKt.drop(text, count);
    }

    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }
}
