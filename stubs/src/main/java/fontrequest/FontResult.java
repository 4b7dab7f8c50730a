// Stand-in for androidx.core's font internals (androidx.core:core, AAR only, renamed): a fetched font file and
// its result code (0 = found).
package fontrequest;

import android.net.Uri;

public class FontResult {
    public final Uri source;
    public final int resultCode;

    public FontResult(Uri source, int resultCode) {
        this.source = source;
        this.resultCode = resultCode;
    }
}
