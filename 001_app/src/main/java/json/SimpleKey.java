/*
 * Immutable record of a key's position in token input: token number, required flag, index, line,
 * column and a location. toString prints every field except the location.
 */
package json;

public final class SimpleKey {
    public final int tokenNumber;
    public final boolean required;
    public final int index;
    public final int line;
    public final int column;
    public final errors.Location possibleTokenType;

    public SimpleKey(int tokenNumber, boolean required, int index, int line, int column, errors.Location tokenType) {
        this.tokenNumber = tokenNumber;
        this.required = required;
        this.index = index;
        this.line = line;
        this.column = column;
        this.possibleTokenType = tokenType;
    }

    @Override
    public final String toString() {
        return "SimpleKey - tokenNumber="+tokenNumber+" required="+required+" index="+index+" line="+line+" column="+column;
    }
}
