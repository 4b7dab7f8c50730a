package decoding;

/**
 * Thrown when no barcode is found where one is looked for (ZXing's NotFoundException, unchecked
 * here since its callers declare nothing).
 */
public final class DecodingFailedException extends RuntimeException {
}
