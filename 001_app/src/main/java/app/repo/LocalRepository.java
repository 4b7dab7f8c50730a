/*
 * Implements Repository by reading a whole asset stream into memory and decoding it as UTF-8 text.
 */
package app.repo;

import android.content.Context;

import app.repository.Repository;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads asset files through the application context's AssetManager.
 */
public final class LocalRepository implements Repository {
    public final Context context;

    public LocalRepository(Context context) {
        this.context = context;
    }

    @Override
    public String readAsset(String fileName) {
        // A missing asset makes open throw IOException, which ends in the UncheckedIOException
        // below. The stream is closed on success and on failure.
        try (InputStream input = context.getAssets().open(fileName)) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies 8 KB chunks until read returns -1. Decoding happens only once at the end, so
            // a multi-byte UTF-8 character split across two chunks stays intact.
            while ((read = input.read(buffer)) != -1) {
                content.write(buffer, 0, read);
            }
            return new String(content.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("Can't read asset " + fileName, e);
        }
    }
}
