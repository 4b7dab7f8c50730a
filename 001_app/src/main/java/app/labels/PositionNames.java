/*
 * Forwards a position code to app.titles.PositionNames.nameOf and returns its answer unchanged.
 * The private constructor prevents instances.
 */
package app.labels;

/**
 * Names of the navigation bar title positions: 1 Center, 2 Left; unknown codes give "null".
 */
public final class PositionNames {
    private PositionNames() {
    }

    public static String name(int position) {
        return app.titles.PositionNames.nameOf(position);
    }
}
