/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package ai.meldavex.inapp;

public final class InAppPlaceholderFour {
}
