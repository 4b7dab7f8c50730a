/*
 * Implementations choose how the characters are weighed; the interface fixes only the inputs and
 * the boolean answer.
 */
package app.bidi;

/**
 * Tells whether the first count characters of a text read right to left.
 */
public interface TextDirectionHeuristic {
    boolean isRtl(CharSequence s, int count);
}
