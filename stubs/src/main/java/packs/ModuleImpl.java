// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): the store of the packs' download progress.
package packs;

import java.util.HashMap;
import java.util.Map;

public class ModuleImpl {
    public final Map<String, Double> packProgress = new HashMap<>();
}
