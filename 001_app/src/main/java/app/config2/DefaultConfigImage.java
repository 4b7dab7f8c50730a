/*
 * A ConfigImage subtype with no state of its own, with one shared instance held in INSTANCE.
 */
package app.config2;

import app.image.ConfigImage;

public final class DefaultConfigImage extends ConfigImage {
   public static final DefaultConfigImage INSTANCE = new DefaultConfigImage();
}
