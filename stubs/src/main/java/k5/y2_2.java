// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the logger, one channel per priority and origin.
package k5;

import android.util.Log;

public class y2_2 {
    public final w2_2 v = new w2_2(Log.ERROR);
    public final w2_2 w = new w2_2(Log.ERROR);
    public final w2_2 x = new w2_2(Log.ERROR);
    public final w2_2 y = new w2_2(Log.WARN);
    public final w2_2 z = new w2_2(Log.WARN);
    public final w2_2 A = new w2_2(Log.WARN);
    public final w2_2 B = new w2_2(Log.INFO);
    public final w2_2 C = new w2_2(Log.DEBUG);
    public final w2_2 D = new w2_2(Log.VERBOSE);
}
