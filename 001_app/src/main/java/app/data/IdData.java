/*
 * Immutable pair of an int id and its StorageBackend. The id has no range check.
 */
package app.data;

import app.storage.StorageBackend;

/**
 * An entry of the app's storage, by id.
 */
public final class IdData {
    public final int id;
    public final StorageBackend storage;

    public IdData(int id, StorageBackend storage) {
        this.id = id;
        this.storage = storage;
    }
}
