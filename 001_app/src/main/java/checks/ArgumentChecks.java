/*
 * Both methods forward to app.checks.ArgumentChecks.checkNotNull, so requireValue is that same
 * check under another name and throws or passes exactly as it does.
 */
package checks;

/** The same null checks of int-coded enum arguments as {@link app.checks.ArgumentChecks}. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkNotNull(int code, String paramName) {
        app.checks.ArgumentChecks.checkNotNull(code, paramName);
    }

    public static void requireValue(int code, String paramName) {
        app.checks.ArgumentChecks.checkNotNull(code, paramName);
    }
}
