package com.dortefen.bangjob.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 图片压缩：按目标宽高采样解码，压成 jpg 存到应用缓存的 images 目录或给定文件。
 */
public class CompressUtils {

    private static final int QUALITY = 80;
    private static final String DIR = "images";

    public interface ICompressImageCompleteResult {
        void onResult(File file);
    }

    /**
     * 按宽高采样解码本地图片；文件不可读时返回 null。
     */
    public static Bitmap getCompressedBitmap(String path, float width, float height) {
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
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把 bitmap 压成 jpg 写入 file（没有的目录会建出来）；失败返回 null。
     */
    public static File compressAndSaveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return null;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static File getCompressedBitmapFileSyc(String path, float width, float height) {
        return com.dortefen.client.core.utils.CompressUtils.getCompressedBitmapFileSyc(path, width, height, DIR);
    }

    /**
     * 在 io 线程压缩，主线程回调结果（失败时为 null）。
     */
    public static void getCompressedBitmapFileAsyc(final String path, final float width, final float height,
                                                   final ICompressImageCompleteResult result) {
        Observable.fromCallable(() -> getCompressedBitmapFileSyc(path, width, height))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (result != null) {
                        result.onResult(file);
                    }
                }, e -> {
                    if (result != null) {
                        result.onResult(null);
                    }
                });
    }
}
