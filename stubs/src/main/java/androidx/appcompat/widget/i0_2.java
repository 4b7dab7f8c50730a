// Stand-in for androidx.appcompat:appcompat's AppCompatTextView under the shortened name that the
// code uses for it (AAR only).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class i0_2 extends AppCompatTextView {
    public i0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
