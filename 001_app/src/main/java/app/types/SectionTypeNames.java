/*
 * Looks the code up with one equality test per known value, so 0, negatives and any code above 3
 * all fall through to a string literal, never to a null reference.
 */
package app.types;

/**
 * Names of the section types: 1 Web, 2 Native, 3 Login; unknown codes give "null".
 */
public final class SectionTypeNames {
    private SectionTypeNames() {
    }

    public static String name(int type) {
        if (type == 1) {
            return "Web";
        }
        if (type == 2) {
            return "Native";
        }
        if (type == 3) {
            return "Login";
        }
        return "null";
    }
}
