// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif, AAR with native code): a
// drawable that shows nothing, as no GIF decoder is rebuilt.
package pl.droidsonroids.gif;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class GifDrawable extends ColorDrawable {
    public GifDrawable() {
        // Draws nothing, unlike GifDrawable, which decodes and draws frames.
        super(Color.TRANSPARENT);
    }
}
