// Stand-in for android-gif-drawable's GifDrawableBuilder: from() takes the source (nothing is
// decoded from it), with() a drawable to reuse, build() gives the reused one or an empty one.
package pl.droidsonroids.gif;

public class GifDrawableBuilder {
    private GifDrawable oldDrawable;

    /**
     * The source is ignored; the library decodes it in build().
     */
    public GifDrawableBuilder from(InputSource source) {
        return this;
    }

    public GifDrawableBuilder with(GifDrawable drawable) {
        this.oldDrawable = drawable;
        return this;
    }

    public GifDrawable build() {
        return oldDrawable != null ? oldDrawable : new GifDrawable();
    }
}
