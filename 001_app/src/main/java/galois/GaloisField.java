/*
 * Builds the exp and log tables once in the constructor and multiplies by adding logarithms modulo
 * size - 1, the number of nonzero elements.
 */
package galois;

import app.tagged.TaggedHolder;

/**
 * The Galois field GF(size) that Reed-Solomon arithmetic works in (ZXing's GenericGF); its
 * polynomials are TaggedHolder's kind 7. DEFAULT is GF(256) with primitive polynomial
 * x^8 + x^4 + x^3 + x^2 + 1 (0x011D).
 */
public final class GaloisField {
    public static final GaloisField DEFAULT = new GaloisField(0x011D, 256);

    public final int[] expTable;
    public final int[] logTable;
    public final TaggedHolder zero;
    private final int size;

    public GaloisField(int primitive, int size) {
        this.size = size;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Doubling multiplies by the generator 2, and on overflow the polynomial is xored out:
            // at i = 8, x is 256 and becomes (256 ^ 0x11D) & 255 = 29.
            x *= 2;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops at size - 2: for DEFAULT, expTable[255] is 1 again, and writing it would turn
        // logTable[1] from 0 to 255. logTable[0] is never read, since multiply returns 0 first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new TaggedHolder(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // For example, 2 * 29 adds logs 1 and 8 and returns expTable[9] = 58.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
