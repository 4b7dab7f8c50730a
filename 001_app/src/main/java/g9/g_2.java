package g9;

import java.util.List;

import kotlin.collections.ArraysKt;

/** An array seen as a list, under the short name these files call; hands on to {@link ArraysKt}. */
public final class g_2 {
    private g_2() {
    }

    public static <T> List<T> Q(T[] array) {
        return ArraysKt.asList(array);
    }
}
