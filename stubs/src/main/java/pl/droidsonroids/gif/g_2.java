// Stand-in for android-gif-drawable's InputSource under the shortened name that the code uses: where
// a GIF is read from (a_2: the app's assets).
package pl.droidsonroids.gif;

import android.content.res.AssetManager;

public abstract class g_2 {
    public static final class a_2 extends g_2 {
        public final AssetManager assets;

        public a_2(AssetManager assets) {
            this.assets = assets;
        }
    }
}
