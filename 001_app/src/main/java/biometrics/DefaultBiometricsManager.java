// Stand-in for the device's biometric prompt, which this build does not drive: a check that is
// started ends at once with an error, so the login falls back to its other paths.
package biometrics;

import java.util.ArrayList;
import java.util.List;

public final class DefaultBiometricsManager implements BiometricsManager {
    /**
     * Kept in add order and never removed, so start reports to every callback added so far, and to
     * one added twice once per addition.
     */
    private final List<BiometricsCallback> callbacks = new ArrayList<>();

    @Override
    public void addCallback(BiometricsCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void start() {
        // With no callbacks start does nothing, and onSuccess and onFailure are never called from
        // here.
        for (BiometricsCallback callback : callbacks) {
            callback.onError("Biometric prompt unavailable");
        }
    }
}
