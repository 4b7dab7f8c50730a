/*
 * A stateless lookup from a numeric execution code to its name.
 */
package ai.meldavex.inapp;

/**
 * Names of the script execution modes: 1 DocumentStart, 2 DocumentEnd, 3 Continuous; unknown
 * codes give "null".
 */
public final class ExecutionNames {
    /**
     * Private, so the class is never instantiated.
     */
    private ExecutionNames() {
    }

    public static String name(int execution) {
        switch (execution) {
            case 1:
                return "DocumentStart";
            case 2:
                return "DocumentEnd";
            case 3:
                return "Continuous";
            default:
                // Unknown codes give the text "null", not a null reference.
                return "null";
        }
    }
}
