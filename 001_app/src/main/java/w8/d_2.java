/*
 * Both fields are mutable and hold 0 until set.
 */
package w8;

/**
 * A PDF417 codeword found in a row (ZXing's pdf417 Codeword, which ZXing keeps package-private):
 * d is its value and e the row number it encodes.
 */
public final class d_2 {
    public int d;
    public int e;
}
