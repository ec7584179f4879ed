package com.zenvelor.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * NV21数据转为按degree旋转、缩放到reqWidth x reqHeight的位图；数据为空或不完整时返回null
     */
    public static Bitmap dataToBitmap(byte[] data, int width, int height, int degree, int reqWidth, int reqHeight) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 90, out)) {
            return null;
        }
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        if (reqWidth > 0 && reqHeight > 0) {
            boolean swap = degree == 90 || degree == 270;
            float sx = reqWidth / (float) (swap ? height : width);
            float sy = reqHeight / (float) (swap ? width : height);
            matrix.postScale(sx, sy);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
