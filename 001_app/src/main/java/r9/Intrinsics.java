package r9;

/** The same checks as {@link i_2}, under the name some files call. */
public final class Intrinsics extends i_2 {
    private Intrinsics() {
    }
}
