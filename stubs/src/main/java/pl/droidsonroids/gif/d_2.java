// Stand-in for android-gif-drawable's GifImageView under the shortened name that the code uses
// (pl.droidsonroids.gif, AAR with native code): a plain ImageView; GIF decoding is not rebuilt.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class d_2 extends ImageView {
    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
