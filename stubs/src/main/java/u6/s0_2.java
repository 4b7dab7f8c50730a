// Stand-in for Play Core internals (com.google.android.play:core, AAR only, obfuscated names): the registry of asset packs.
package u6;

import java.util.HashMap;
import java.util.Map;

public class s0_2 {
    public final Map<Object, p0_2> e = new HashMap<>();
}
