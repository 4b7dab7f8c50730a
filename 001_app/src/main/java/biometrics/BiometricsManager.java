/*
 * Callbacks go in through addCallback, and start runs the check whose outcome they hear.
 */
package biometrics;

/**
 * Runs the biometric check that unlocks the stored login.
 */
public interface BiometricsManager {
    void addCallback(BiometricsCallback callback);

    void start();
}
