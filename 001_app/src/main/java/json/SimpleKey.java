package json;

public final class SimpleKey {
    public final int tokenNumber;
    public final boolean required;
    public final int index;
    public final int line;
    public final int column;
    public final ub.a_2 possibleTokenType;

    public SimpleKey(int tokenNumber, boolean required, int index, int line, int column, ub.a_2 tokenType) {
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
