package app.config2;

/**
 * Holds no fields. INSTANCE is the shared value.
 */
public final class DefaultConfigImage extends a3.a_2 {
   public static final DefaultConfigImage INSTANCE = new DefaultConfigImage();
}
