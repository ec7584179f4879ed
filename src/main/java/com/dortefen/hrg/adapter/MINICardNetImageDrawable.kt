/*
 * Drawable that fetches a bitmap from a URL through JobFrescoLoadUtil the first time it is drawn,
 * then paints it clipped to a rounded rectangle. Draws that happen before the bitmap arrives paint
 * nothing. While a load is pending, they do not start another one. The Fresco callbacks store the
 * result and call invalidateSelf so the host redraws. The scale type picks which part of the
 * bitmap fills the bounds, and the corner type picks which corners get the radius.
 */
package com.dortefen.hrg.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri

import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableImage
import com.dortefen.hrg.adapter.utils.FrescoBitmapCallback
import com.dortefen.hrg.adapter.utils.JobFrescoLoadUtil
import com.dortefen.hrg.minicard.utils.XMINICardLog

internal class MINICardNetImageDrawable(
    private val url: String?,
    private val scaleType: String = "fixXY",
    private val cornerType: String = "all",
    private val corner : Float = 50f
) : Drawable(), FrescoBitmapCallback<Bitmap> {

    private var internalBitmap: Bitmap? = null
    private val paint = Paint().apply {
        isAntiAlias = true
    }
    private var imageDataSource: DataSource<CloseableReference<CloseableImage>>? = null
    private val path = Path()

    override fun draw(canvas: Canvas) {
        if (internalBitmap == null) {
            // onFailure and onCancel clear imageDataSource, so the next draw after a failed load
            // tries again.
            if (imageDataSource == null) {
                imageDataSource = JobFrescoLoadUtil.loadImageBitmap(url, this)
            }
            return
        }

        internalBitmap?.let { bitmap ->
            val bounds = bounds
            val srcRect = getSrcRectByScaleType(scaleType, bitmap, bounds)

            path.reset()
            val radii = getRadiiForCornerType(cornerType, corner)
            path.addRoundRect(RectF(bounds), radii, Path.Direction.CW)

            // Saving before clipping lets restore remove the rounded clip, so later drawing on the
            // same canvas is unaffected.
            canvas.save()
            canvas.clipPath(path)

            // 绘制图片
            canvas.drawBitmap(bitmap, srcRect, bounds, paint)

            canvas.restore()
        }
    }

    /**
     * Any value other than "centerCrop", including the default "fixXY", maps the whole bitmap onto
     * the bounds and stretches it.
     */
    private fun getSrcRectByScaleType(scaleType: String, bitmap: Bitmap, targetRect: Rect): Rect {
        return when (scaleType) {
            "centerCrop" -> getCenterCropRect(bitmap, targetRect)
            else -> Rect(0, 0, bitmap.width, bitmap.height)
        }
    }

    /**
     * 模拟实现 CENTER_CROP 效果
     */
    private fun getCenterCropRect(bitmap: Bitmap, targetRect: Rect): Rect {
        // Scales by the larger of the two ratios so the bitmap covers the bounds, then trims the
        // overflow equally from both sides, measured in bitmap pixels. Example: a 200x100 bitmap
        // in 100x100 bounds gives ratios 0.5 and 1, so f is 1, leftCutDis is (200 - 100) / 2 = 50,
        // and the source is Rect(50, 0, 150, 100).
        return if (targetRect.width().toFloat() / bitmap.width < targetRect.height().toFloat() / bitmap.height) {
            val f = targetRect.height().toFloat() / bitmap.height
            val leftCutDis = (bitmap.width * f - targetRect.width()) / 2f / f
            Rect(leftCutDis.toInt(), 0, (bitmap.width - leftCutDis).toInt(), bitmap.height)
        } else {
            val f = targetRect.width().toFloat() / bitmap.width
            val topCutDis = (bitmap.height * f - targetRect.height()) / 2f / f
            Rect(0, topCutDis.toInt(), bitmap.width, (bitmap.height - topCutDis).toInt())
        }

    }

    /**
     * Builds the eight values Path.addRoundRect expects, an x and y radius for each corner in the
     * order top-left, top-right, bottom-right, bottom-left; unknown types give square corners.
     */
    private fun getRadiiForCornerType(cornerType: String, corner: Float): FloatArray {
        return when (cornerType) {
            "all" -> floatArrayOf(corner, corner, corner, corner, corner, corner, corner, corner) // 所有角
            "left_top" -> floatArrayOf(corner, corner, 0f, 0f, 0f, 0f, 0f, 0f) // 左上角
            "left_bottom" -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, corner, corner) // 左下角
            "right_top" -> floatArrayOf(0f, 0f,  corner, corner, 0f, 0f, 0f, 0f)// 右上角
            "right_bottom" -> floatArrayOf(0f, 0f, 0f, 0f, corner, corner, 0f, 0f) // 右下角
            else -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f) // 默认无圆角
        }
    }



    /**
     * A null bitmap leaves internalBitmap unset, so the next draw starts a new load.
     */
    override fun onSuccess(uri: Uri?, result: Bitmap?) {
        imageDataSource = null
        if (result != null) {
            internalBitmap = result
            invalidateSelf()
        }
    }

    override fun onFailure(uri: Uri?, throwable: Throwable?) {
        XMINICardLog.d(throwable?.message ?: "")
        imageDataSource = null
    }

    override fun onCancel(uri: Uri?) {
        XMINICardLog.d("-----")
        imageDataSource = null
    }

    private fun release() {
        imageDataSource?.close()
        imageDataSource = null
    }


    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}
