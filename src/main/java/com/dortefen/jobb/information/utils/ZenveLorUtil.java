package com.dortefen.jobb.information.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视频录制编辑的文件目录和存储空间工具
 */
public class ZenveLorUtil {

    private static final String ROOT_DIR = "wbvideoapp";
    private static final String CUTTER_DIR = "cutter";
    private static final String GALLERY_DIR = "gallery";
    private static final String EDITOR_DIR = "editor";
    private static final String COVER_DIR = "cover";
    private static final String MUSIC_DIR = "music";

    private static File getRootDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, ROOT_DIR);
    }

    private static String getDirPath(Context context, String name) {
        if (context == null) {
            return "";
        }
        File dir = new File(getRootDir(context), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getCutterSavePath(Context context) {
        return getDirPath(context, CUTTER_DIR);
    }

    public static String getEditorSavePath(Context context) {
        return getDirPath(context, EDITOR_DIR);
    }

    public static String getMusicSavePath(Context context) {
        return getDirPath(context, MUSIC_DIR);
    }

    /**
     * 外部存储可用字节数，取不到时为0
     */
    public static long sdcardAvailableSize() {
        try {
            File dir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(dir.getPath());
            return statFs.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 试分配size字节，分配不了说明内存不足
     */
    public static boolean tryAllocateMemory(Context context, int size) {
        try {
            byte[] bytes = new byte[size];
            return bytes.length == size;
        } catch (OutOfMemoryError e) {
            return false;
        }
    }

    public static void deleteCutterAndGallery() {
        Context context = ServiceProvider.getApplication();
        deleteDir(new File(getRootDir(context), CUTTER_DIR));
        deleteDir(new File(getRootDir(context), GALLERY_DIR));
    }

    public static void deleteCoverAndEditor() {
        Context context = ServiceProvider.getApplication();
        deleteDir(new File(getRootDir(context), COVER_DIR));
        deleteDir(new File(getRootDir(context), EDITOR_DIR));
    }

    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file);
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * 封面存为jpg，返回文件路径，失败返回null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(getDirPath(context, COVER_DIR), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
