/*
 * Callers get a non-null String for every input. Codes such as 0, 3 or negative values all map to
 * the four-letter text.
 */
package app.titles;

/**
 * Names of the navigation bar title positions: 1 Center, 2 Left; unknown codes give "null".
 */
public final class PositionNames {
    private PositionNames() {
    }

    public static String nameOf(int position) {
        if (position == 1) {
            return "Center";
        }
        if (position == 2) {
            return "Left";
        }
        return "null";
    }
}
