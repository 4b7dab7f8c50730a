package app.main;

/**
 * Shared no-argument function that always returns f9.p_2.a; use INSTANCE.
 */
public final class UnitSupplier extends r9.j_2 implements q9.a_2 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return f9.p_2.a;
    }
}
