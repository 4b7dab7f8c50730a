// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): the service told how a session ended.
package packs;

import java.util.List;

public interface PackService {
    void handleCompleted(int sessionId, String packName);

    void handleFailed(int sessionId);

    void handleCanceled(List<String> packNames);
}
