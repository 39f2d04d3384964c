/*
 * Reads a cached file from disk whole into memory and turns every failure into a MatrixException.
 */
package com.lenovo.club.commons.util;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * The whole file at path; a missing or unreadable file gives E_FILE_NOT_EXIST.
     */
    public static byte[] readFileFromDiskCache(String path) throws MatrixException {
        if (path == null) throw new MatrixException(ExcepFactor.E_FILE_NOT_EXIST);
        File file = new File(path);
        // A missing path or a directory fails here, before any read.
        if (!file.isFile()) throw new MatrixException(ExcepFactor.E_FILE_NOT_EXIST);
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // A read error keeps the IOException as the cause, under the same factor.
            throw new MatrixException(ExcepFactor.E_FILE_NOT_EXIST, e);
        }
    }
}
