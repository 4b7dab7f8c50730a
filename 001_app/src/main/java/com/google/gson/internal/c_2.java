/*
 * Implements FileSystem straight over java.io.File and Okio. Opening a sink retries once after
 * creating the parent directories when the first attempt throws FileNotFoundException, and a
 * second failure is rethrown unchecked as IllegalStateException. Renaming deletes the target
 * first, and recursive deletion empties a directory but leaves the directory itself. Sources get
 * no retry, so a missing file surfaces as the checked exception.
 */
package com.google.gson.internal;

import java.io.File;
import java.io.FileNotFoundException;

import io.FileSystem;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * The file system of this machine (io.FileSystem.SYSTEM), over java.io.File and Okio. Sinks create
 * missing parent directories.
 */
public final class c_2 implements FileSystem {

    /** The continuation that passes a finished messaging RPC task on as it is. */
    public static final m5.a_2 x = task -> task;

    @Override
    public Source openSource(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    @Override
    public Sink openSink(File file) {
        try {
            try {
                return Okio.sink(file);
            } catch (FileNotFoundException e) {
                // The result of mkdirs is not checked; when the directories still cannot be made,
                // the retry throws and the outer catch wraps it.
                file.getParentFile().mkdirs();
                return Okio.sink(file);
            }
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Sink openAppendingSink(File file) {
        try {
            try {
                return Okio.appendingSink(file);
            } catch (FileNotFoundException e) {
                file.getParentFile().mkdirs();
                return Okio.appendingSink(file);
            }
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void deleteRecursively(File directory) {
        // listFiles gives null for a path that is not a readable directory, so such a call returns
        // having deleted nothing.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied before their own delete, since File.delete refuses a non-empty
            // directory.
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            file.delete();
        }
    }

    @Override
    public boolean exists(File file) {
        return file.exists();
    }

    @Override
    public long size(File file) {
        // File.length gives 0 for a missing file, so a size of 0 does not tell an empty file from
        // an absent one.
        return file.length();
    }

    @Override
    public void rename(File from, File to) {
        // Deleting first lets the rename replace an existing target; neither call's boolean result
        // is passed on.
        delete(to);
        from.renameTo(to);
    }

    @Override
    public void delete(File file) {
        file.delete();
    }
}
