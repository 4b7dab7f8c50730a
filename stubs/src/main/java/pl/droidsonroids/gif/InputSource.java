// Stand-in for android-gif-drawable's InputSource: where a GIF is read from (AssetSource: the app's
// assets).
package pl.droidsonroids.gif;

import android.content.res.AssetManager;

public abstract class InputSource {
    public static final class AssetSource extends InputSource {
        public final AssetManager assets;

        /**
         * Takes no asset name, unlike the library's AssetSource constructor.
         */
        public AssetSource(AssetManager assets) {
            this.assets = assets;
        }
    }
}
