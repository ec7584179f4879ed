package com.dortefen.client.core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写工具：读失败返回 null，写失败返回 false
 */
public class FileUtil {

    /** 外部缓存目录可用时用它，否则用内部缓存目录 */
    public static String getAppCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** 文件的字节数，不存在或不是文件时为 0 */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    public static boolean createParentDir(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    public static boolean createNewFileAndParentDir(File file) {
        if (!createParentDir(file)) {
            return false;
        }
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    /** 删除文件或整个目录 */
    public static boolean deleteFileDir(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileDir(child);
            }
        }
        return file.delete();
    }

    public static byte[] readFileToBytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int count;
            while (offset < data.length && (count = in.read(data, offset, data.length - offset)) != -1) {
                offset += count;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFileToString(File file) {
        byte[] data = readFileToBytes(file);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static boolean writeBytesToFile(File file, byte[] bytes) {
        return write(file, bytes, false);
    }

    public static boolean writeStringToFile(File file, String content, boolean append) {
        return content != null && write(file, content.getBytes(StandardCharsets.UTF_8), append);
    }

    public static boolean writeStringToFile(File file, String content) {
        return writeStringToFile(file, content, false);
    }

    public static boolean copyFile(File src, File dest) {
        byte[] data = readFileToBytes(src);
        return data != null && writeBytesToFile(dest, data);
    }

    public static String getMD5(File file) {
        return MD5Utils.getMD5(file);
    }

    public static String getMD5(byte[] data) {
        return MD5Utils.getMD5(data);
    }

    /** 小端序的16位采样 */
    public static short getShort(byte[] bytes, int index) {
        return (short) ((bytes[index + 1] << 8) | (bytes[index] & 0xff));
    }

    /** 前len个采样的平均振幅，折算为0~100 */
    public static byte getWaveLevel(short[] samples, int len) {
        if (samples == null || len <= 0) {
            return 0;
        }
        long sum = 0;
        for (int i = 0; i < len; i++) {
            sum += Math.abs(samples[i]);
        }
        return (byte) (sum / len * 100 / 32768);
    }

    private static boolean write(File file, byte[] bytes, boolean append) {
        if (file == null || bytes == null || !createParentDir(file)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** 存到系统相册目录（Pictures）下，失败返回 null */
    public static File savePicAlbum(byte[] bytes, String picName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, picName);
        return writeBytesToFile(file, bytes) ? file : null;
    }
}
