/*
 * Keeps the Context as its only field and adds no methods to StorageBackend.
 */
package app.storage;

import android.content.Context;

/**
 * The app's files, in the private storage of the Android context.
 */
public final class ContextStorage implements StorageBackend {
    public final Context context;

    public ContextStorage(Context context) {
        this.context = context;
    }
}
