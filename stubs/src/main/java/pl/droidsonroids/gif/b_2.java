// Stand-in for android-gif-drawable's GifDrawable under the shortened name that the code uses: a
// drawable that shows nothing, as no GIF decoder is rebuilt.
package pl.droidsonroids.gif;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class b_2 extends ColorDrawable {
    public b_2() {
        super(Color.TRANSPARENT);
    }
}
