/*
 * Maps a politic code to its name with no state; the private constructor keeps the class from
 * being instantiated.
 */
package ai.meldavex.inapp;

/**
 * Names of the external link politics: 1 CurrentWebview, 2 ModalWebview, 3 InappBrowser,
 * 4 OutsideOfApp; unknown codes give "null".
 */
public final class LinkPolitics {
    private LinkPolitics() {
    }

    public static String matchTypeName(int politic) {
        switch (politic) {
            case 1:
                return "CurrentWebview";
            case 2:
                return "ModalWebview";
            case 3:
                return "InappBrowser";
            case 4:
                return "OutsideOfApp";
            default:
                // Any code outside 1 to 4, such as 0 or 5, gives the four-letter text "null", not
                // a null reference, so the result can be printed or compared without a null check.
                return "null";
        }
    }
}
