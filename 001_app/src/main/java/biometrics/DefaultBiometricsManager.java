// Stand-in for the device's biometric prompt, which this build does not drive: a check that is
// started ends at once with an error, so the login falls back to its other paths.
package biometrics;

public final class DefaultBiometricsManager implements BiometricsManager {
    private BiometricsCallback callback;

    @Override
    public void setCallback(BiometricsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        if (callback != null) {
            callback.onError("Biometric prompt unavailable");
        }
    }
}
