package w9;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/** Type projections under the short names these files call; hands on to {@link KTypeProjection}. */
public final class h_2 {
    /** Read by callers only to load the class before {@link a_2#a}. */
    public static final int c = 0;

    private h_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static KTypeProjection a(KType type) {
            return KTypeProjection.Companion.invariant(type);
        }
    }
}
