// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, renamed): number conversions of the script interpreter.
package numbers;

public final class Conversions {
    private Conversions() {
    }

    /** The number as an int, rounded toward zero; NaN gives 0. */
    public static int toInt(Double value) {
        return (int) value.doubleValue();
    }
}
