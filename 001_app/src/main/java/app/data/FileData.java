/*
 * Immutable pair of a file name and the StorageBackend it lives in. Neither field is checked for
 * null.
 */
package app.data;

import app.storage.StorageBackend;

/**
 * A file of the app's storage, by name.
 */
public final class FileData {
    public final String name;
    public final StorageBackend storage;

    public FileData(String name, StorageBackend storage) {
        this.name = name;
        this.storage = storage;
    }
}
