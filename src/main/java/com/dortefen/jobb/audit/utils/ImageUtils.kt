package com.dortefen.jobb.audit.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

/**
 * 拍摄图片的方向纠正
 */
object ImageUtils {

    /**
     * 读出图片并按EXIF记录的旋转角转正；EXIF里没有旋转角时按拍摄时的设备角度转。
     * 返回转正后的图片（读不出时为null）和EXIF旋转角
     */
    @JvmStatic
    fun correctImgDegree(path: String, degree: Int): Pair<Bitmap?, Int> {
        val exifRotation = readExifRotation(path)
        val bitmap = BitmapFactory.decodeFile(path) ?: return Pair(null, exifRotation)
        val rotation = if (exifRotation != 0) exifRotation else degree
        if (rotation % 360 == 0) {
            return Pair(bitmap, exifRotation)
        }
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated != bitmap) {
            bitmap.recycle()
        }
        return Pair(rotated, exifRotation)
    }

    private fun readExifRotation(path: String): Int {
        return try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }
}
