package com.dortefen.client.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：缩到目标宽高以内，存为jpg放在dir目录（应用外部文件目录下的相对目录或缓存内的完整路径）
 */
public class CompressUtils {

    private static final int QUALITY = 80;

    /**
     * 压缩本地图片；读取或写入失败返回null
     */
    public static File getCompressedBitmapFileSyc(String path, float width, float height, String dir) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        try {
            return getCompressedBitmapSyc(bitmap, width, height, dir);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * 压缩内存中的图片，不回收传入的bitmap；失败返回null
     */
    public static File getCompressedBitmapSyc(Bitmap bitmap, float width, float height, String dir) {
        float scale = Math.min(1f, Math.min(width / bitmap.getWidth(), height / bitmap.getHeight()));
        Bitmap out = bitmap;
        if (scale < 1f) {
            out = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        String cacheRoot = FileUtil.getAppCacheDir(ServiceProvider.getApplication());
        File folder = dir.startsWith(cacheRoot) ? new File(dir) : new File(ServiceProvider.getApplication().getExternalFilesDir(null), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, System.currentTimeMillis() + "_" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!out.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (out != bitmap) {
                out.recycle();
            }
        }
        return file;
    }

    /**
     * 按拍摄时的角度（0/90/180/270）写入EXIF方向
     */
    public static void saveExifOrientation(String path, int degree) throws IOException {
        int orientation;
        switch (((degree % 360) + 360) % 360) {
            case 90:
                orientation = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            case 180:
                orientation = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            case 270:
                orientation = ExifInterface.ORIENTATION_ROTATE_270;
                break;
            default:
                orientation = ExifInterface.ORIENTATION_NORMAL;
                break;
        }
        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
    }
}
