package app.storage;

/**
 * Where the app keeps its files.
 */
public interface StorageBackend {
}
