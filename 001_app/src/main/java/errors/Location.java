package errors;

/**
 * A place in a named input: line and column count from 0, and print from 1.
 */
public final class Location {
    public final String name;
    public final int line;
    public final int column;

    public Location(String name, int line, int column) {
        this.name = name;
        this.line = line;
        this.column = column;
    }

    @Override
    public String toString() {
        return " in " + name + ", line " + (line + 1) + ", column " + (column + 1);
    }
}
