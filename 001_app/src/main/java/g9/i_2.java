package g9;

import java.util.List;

import kotlin.collections.ArraysKt;

/** An array seen as a list, under the short name these files call; hands on to {@link ArraysKt}. */
public final class i_2 {
    private i_2() {
    }

    public static <T> List<T> b0(T[] array) {
        return ArraysKt.asList(array);
    }
}
