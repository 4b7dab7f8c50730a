package io;

import com.google.gson.internal.c_2;

import java.io.File;
import java.io.FileNotFoundException;

import okio.Source;
import okio.Sink;

/**
 * Only openSource declares FileNotFoundException; the sink openers and other operations declare no
 * checked exception.
 */
public interface FileSystem {
    c_2 SYSTEM = new c_2();

    /**
     * Returns a source that reads from {@code file}.
     */
    Source openSource(File file) throws FileNotFoundException;

    /**
     * Returns a sink that writes to {@code file}.
     */
    Sink openSink(File file);

    /**
     * Returns a sink that appends to {@code file}.
     */
    Sink openAppendingSink(File file);

    /** Deletes the contents of {@code directory}. */
    void deleteRecursively(File directory);
    /** Returns true if {@code file} exists on this file system.  */
    boolean exists(File file);
    /** Returns the size of {@code file}. */
    long size(File file);
    /** Renames {@code from} to {@code to}. */
    void rename(File from, File to);
    /** Deletes {@code file}. */
    void delete(File file);

}
