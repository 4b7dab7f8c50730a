/*
 * Implementations supply only readAsset; load is a default that passes the call to it unchanged.
 */
package app.repository;

/**
 * Reads the text files shipped in the app's assets (config files, injected scripts and styles).
 */
public interface Repository {
    /** The whole content of the asset file, as UTF-8 text. */
    String readAsset(String fileName);

    default String load(String fileName) {
        return readAsset(fileName);
    }
}
