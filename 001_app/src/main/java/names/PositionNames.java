/*
 * Maps a position code to its corner name; codes run row by row, top row first.
 */
package names;

/** Names of the int-coded corner positions of a section's feature button (1 to 4). */
public final class PositionNames {
    private PositionNames() {
    }

    public static String nameOf(int position) {
        switch (position) {
            case 1:
                return "TOP_LEFT";
            case 2:
                return "TOP_RIGHT";
            case 3:
                return "BOTTOM_LEFT";
            case 4:
                return "BOTTOM_RIGHT";
            default:
                // Any other code, 0 included, gives the text "null", not a null reference.
                return "null";
        }
    }
}
