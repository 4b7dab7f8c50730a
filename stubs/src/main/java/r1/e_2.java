// Stand-in for androidx.core's content-receiving compat (androidx.core:core, AAR only, obfuscated names): a
// received content: clip, source, link and extras, with its builders.
package r1;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class e_2 {
    public final ClipData clip;
    public final int source;
    public final Uri link;
    public final Bundle extras;

    public e_2(ClipData clip, int source, Uri link, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.link = link;
        this.extras = extras;
    }

    /** Builds a received content. */
    public interface b_2 {
        void a(Uri link);

        void setExtras(Bundle extras);

        e_2 build();
    }

    /** The builder of API 31 and later. */
    public static class a_2 extends c_2 {
        public a_2(ClipData clip, int source) {
            super(clip, source);
        }
    }

    /** The builder. */
    public static class c_2 implements b_2 {
        private final ClipData clip;
        private final int source;
        private Uri link;
        private Bundle extras;

        public c_2(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void a(Uri link) {
            this.link = link;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public e_2 build() {
            return new e_2(clip, source, link, extras);
        }
    }
}
