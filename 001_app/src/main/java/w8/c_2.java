/*
 * The copy constructor takes only the row range from another box, so the copy's h and i equal the
 * source's.
 */
package w8;

/**
 * The rows a PDF417 barcode spans in the image (ZXing's pdf417 BoundingBox, which ZXing keeps
 * package-private): h is the first row and i the last, both inclusive.
 */
public final class c_2 {
    public final int h;
    public final int i;

    public c_2(c_2 box) {
        this.h = box.h;
        this.i = box.i;
    }
}
