package com.dortefen.zlog.utils;

import java.io.File;
import java.util.UUID;

public final class FileUtils {

    private FileUtils() {
    }

    public static void mkDirsIfNot(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void remove(File[] files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            remove(file);
        }
    }

    public static void remove(String path) {
        if (path != null) {
            remove(new File(path));
        }
    }

    /**
     * 文件夹连同内容一起删除
     */
    public static void remove(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            remove(file.listFiles());
        }
        file.delete();
    }

    public static double getFileSizeKB(File file) {
        return file != null && file.exists() ? file.length() / 1024.0 : 0;
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * 16 位十六进制随机名，不含下划线
     */
    public static String generateUniqueFileName() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
