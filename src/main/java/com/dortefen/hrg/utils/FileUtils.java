package com.dortefen.hrg.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Size in bytes of a file, or of every file below a folder; 0 for a missing one.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
