/*
 * Aims to shrink an image file to at most 1 MB for upload. Files already within the limit are
 * returned untouched. Larger ones are decoded, rotated upright from their EXIF orientation, scaled
 * so the longest edge is at most 1920 px, and re-encoded as JPEG into a cache temp file, lowering
 * quality step by step. If the file is still too big at the lowest quality, it is decoded again
 * and halved in each dimension. Bitmaps are recycled once each stage is done with them.
 */
package com.dortefen.jobb.information.view.activity.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩工具类
 * 功能：将图片压缩至 1MB 以内，自动处理旋转和缩放
 */
public class ImageCompressor {
    private static final long MAX_SIZE = 1024 * 1024; // 1MB
    private static final int MAX_EDGE = 1920;        // 最长边限制
    private static final int INITIAL_QUALITY = 90;   // 初始压缩质量
    private static final int MIN_QUALITY = 70;       // 最小压缩质量
    private static final int QUALITY_STEP = 5;       // 质量调整步长

    /**
     * 压缩图片主方法
     * @param originalPath 原始图片路径
     * @return 压缩后的文件对象（若无需压缩，返回原文件）
     * @throws IOException 文件操作异常
     */
    public static File compressImage(String originalPath) throws IOException {
        File srcFile = new File(originalPath);
        // The check is inclusive, so a file of exactly 1,048,576 bytes comes back as the caller's
        // own File and not a copy. Callers must compare paths before deleting the result.
        if (srcFile.length() <= MAX_SIZE) {
            return srcFile;
        }

        // The temp file exists before decoding starts, so a decode failure leaves it empty for the
        // finally block to remove.
        File compressedFile = createTempFile();
        Bitmap compressedBitmap = null;
        Bitmap oriented = null;
        
        try {
            Logger.d("ImageCompressor", "开始压缩: " + originalPath);
            oriented = decodeAndOrientBitmap(originalPath);
            compressedBitmap = scaleBitmap(oriented);
            // 未缩放时两者为同一对象，不能提前回收
            if (compressedBitmap != oriented) oriented.recycle();
            compressWithLoop(compressedBitmap, compressedFile);
            compressedBitmap.recycle();

            if (compressedFile.length() > MAX_SIZE) {
                forceShrink(compressedFile);
            }
        } finally {
            if (oriented != null && !oriented.isRecycled()) oriented.recycle();
            if (compressedBitmap != null && !compressedBitmap.isRecycled()) compressedBitmap.recycle();
            // If any step threw before a byte was written, the empty temp file is deleted and the
            // exception still propagates to the caller.
            if (compressedFile.length() == 0) compressedFile.delete();
        }
        return compressedFile;
    }

    /**
     * 解码图片并处理旋转
     * @param path 图片路径
     * @return 处理后的 Bitmap
     * @throws IOException 解码失败时抛出
     */
    private static Bitmap decodeAndOrientBitmap(String path) throws IOException {
        android.media.ExifInterface exif = new android.media.ExifInterface(path);
        int orientation = exif.getAttributeInt(
            android.media.ExifInterface.TAG_ORIENTATION, 
            android.media.ExifInterface.ORIENTATION_UNDEFINED
        );

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which JPEG output cannot
        // keep anyway.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        
        Bitmap src = BitmapFactory.decodeFile(path, options);
        if (src == null) throw new IOException("无法解码图片: " + path);

        int degrees = getRotationDegrees(orientation);
        // Mirrored and transposed EXIF orientations also map to 0, so those images are returned
        // without any transform.
        if (degrees == 0) return src;

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(
            src, 0, 0, src.getWidth(), src.getHeight(), matrix, true
        );
        src.recycle(); // 及时回收原始Bitmap
        return rotated;
    }

    /**
     * 按最长边缩放图片
     * @param src 原始 Bitmap
     * @return 缩放后的 Bitmap
     */
    private static Bitmap scaleBitmap(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int longestEdge = Math.max(width, height);

        if (longestEdge <= MAX_EDGE) return src;

        // Example: 4000x3000 gives a ratio of 0.48 and a size of 1920x1440. The int casts
        // truncate, so an edge can come out one pixel short.
        float ratio = (float) MAX_EDGE / longestEdge;
        int newWidth = (int) (width * ratio);
        int newHeight = (int) (height * ratio);

        return Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
    }

    /**
     * 循环调整压缩质量
     * @param bitmap 待压缩的 Bitmap
     * @param target 目标文件
     * @throws IOException 文件操作异常
     */
    private static void compressWithLoop(Bitmap bitmap, File target) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(target)) {
            int currentQuality = INITIAL_QUALITY;
            
            // Qualities tried are 90, 85, 80, 75 and 70, so there are at most five encodes. If 70
            // is still too large, quality drops to 65 and the loop exits, leaving the quality-70
            // bytes on disk.
            while (currentQuality >= MIN_QUALITY) {
                fos.getChannel().position(0); // 重置FileChannel位置
                // The stream is reused across attempts, so without truncation a smaller encode
                // would leave the tail of the previous one and inflate the size check.
                fos.getChannel().truncate(0); // 清空上一次写入的内容
                bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, fos);
                fos.flush();

                // The check reads the size on disk, which is current because FileOutputStream
                // writes go straight to the file.
                if (target.length() <= MAX_SIZE) break;
                currentQuality -= QUALITY_STEP;
                Logger.d("ImageCompressor", "质量降至: " + currentQuality + "%");
            }
        } finally {
            bitmap.recycle(); // 确保位图释放
        }
    }

    /**
     * 强制缩小图片尺寸（终极降级方案）
     * @param target 目标文件
     * @throws IOException 文件操作异常
     */
    private static void forceShrink(File target) throws IOException {
        Bitmap origin = BitmapFactory.decodeFile(target.getAbsolutePath());
        try {
            // Halving each side quarters the pixel count, for example 1920x1440 becomes 960x720.
            // This single encode at quality 70 is not size-checked again.
            float ratio = 0.5f;
            Bitmap small = Bitmap.createScaledBitmap(
                origin,
                (int)(origin.getWidth() * ratio),
                (int)(origin.getHeight() * ratio),
                true
            );
            
            try (FileOutputStream fos = new FileOutputStream(target)) {
                small.compress(Bitmap.CompressFormat.JPEG, MIN_QUALITY, fos);
            }
        } finally {
            origin.recycle();
        }
    }

    // ============= 辅助方法 =============

    private static File createTempFile() throws IOException {
        // The timestamp is only a prefix; File.createTempFile adds its own unique part, and the
        // file lives in the app cache directory.
        return File.createTempFile(
            "compressed_" + System.currentTimeMillis(),
            ".jpg",
            ServiceProvider.getApplication().getCacheDir()
        );
    }

    /**
     * Maps EXIF rotation codes to the clockwise degrees that Matrix.postRotate expects.
     */
    private static int getRotationDegrees(int orientation) {
        switch (orientation) {
            case android.media.ExifInterface.ORIENTATION_ROTATE_90:  return 90;
            case android.media.ExifInterface.ORIENTATION_ROTATE_180: return 180;
            case android.media.ExifInterface.ORIENTATION_ROTATE_270: return 270;
            default: return 0;
        }
    }
}
