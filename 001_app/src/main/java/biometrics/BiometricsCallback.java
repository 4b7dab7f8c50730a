/*
 * onError carries the reason as text, while success and failure carry nothing.
 */
package biometrics;

/**
 * Told how a biometric check ended.
 */
public interface BiometricsCallback {
    void onError(CharSequence errString);

    void onSuccess();

    void onFailure();
}
