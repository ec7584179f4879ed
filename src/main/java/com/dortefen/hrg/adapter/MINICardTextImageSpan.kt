/*
 * Shows a remotely loaded image inline in text as a span. The constructor starts a Fresco bitmap
 * load when the url is non-empty, and onSuccess sizes the bitmap, caches it in a volatile field
 * and asks the text view to redraw. Until that happens getSize reports width 0 and draw paints
 * nothing. Once loaded, getSize returns the drawable width plus spacing, and draw centres the
 * image vertically and records the drawn area in rect for getBounds. release closes the pending or
 * finished load.
 */
package com.dortefen.hrg.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spanned
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableImage
import com.dortefen.hrg.adapter.utils.FrescoBitmapCallback
import com.dortefen.hrg.adapter.utils.JobFrescoLoadUtil
import com.dortefen.hrg.minicard.adapter.textview.BaseMINICardTextImageSpan
import com.dortefen.hrg.minicard.adapter.textview.IMINICardTextView
import com.dortefen.hrg.minicard.utils.XMINICardLog

internal class MINICardTextImageSpan(
    context: Context,
    url: String?,
    textView: IMINICardTextView,
    spacing: Float,
    isShowOnStart: Boolean,
    iconHeight: Float,
    scale: Float
) :
    BaseMINICardTextImageSpan(
        context,
        url,
        textView,
        spacing,
        isShowOnStart,
        iconHeight,
        scale
    ),
    FrescoBitmapCallback<Bitmap> {

    /**
     * Kept only so release can close it; it stays null when no url was given.
     */
    private var imageDataSource: DataSource<CloseableReference<CloseableImage>>? = null

    /**
     * Recomputed on every draw, and also read from another span instance in the same text through
     * getSpans to decide whether this span's spacing goes first.
     */
    private var isSpacingOnStart = false

    // 图片加载回调与绘制可能在不同线程，保证可见性
    @Volatile
    private var drawableCacheRef: Drawable? = null

    /**
     * Area of the last draw in canvas coordinates, covering the full line from top to bottom; it
     * is empty until the first draw with a loaded image.
     */
    private val rect = Rect()

    override fun getDrawable(): Drawable? = drawableCacheRef

    init {
        if (!url.isNullOrEmpty()) {
            imageDataSource = JobFrescoLoadUtil.loadImageBitmap(url, this)
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored rect.
     */
    override fun getBounds(): Rect {
        return Rect(rect)
    }

    /**
     * The width is truncated to an int. For example, a 40 px wide drawable with spacing 6.5 gives
     * 46.
     */
    private fun getSpreadWidth(): Int {
        val cacheRef = drawableCacheRef
        return if (cacheRef != null) {
            (cacheRef.bounds.width() + spacing).toInt()
        } else {
            0
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is non-null only when the layout asks for line metrics. Copying the paint's own
        // values keeps the line height the same as plain text, so the image never makes the line
        // taller.
        if (fm != null) {
            val fmPaint = Paint.FontMetricsInt()
            paint.getFontMetricsInt(fmPaint)
            fm.ascent = fmPaint.ascent
            fm.descent = fmPaint.descent

            fm.top = fmPaint.top
            fm.bottom = fmPaint.bottom
        }
        return getSpreadWidth()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        var x1 = x
        // Skipped entirely until onSuccess has cached a drawable.
        drawableCacheRef?.apply {
            canvas.save()
            //计算书的位置，使icon尽量垂直居中
            val fmPaint = Paint.FontMetricsInt()
            paint.getFontMetricsInt(fmPaint)
            val textSizeHeight = textView.textSizeHeight
            var transY = yOffset
            // Centres a smaller icon within the text height. For example, with textSizeHeight 20,
            // iconHeight 12 and yOffset 0, transY is 4. An iconHeight of 0 skips this, because
            // onSuccess then sizes the image to the text height.
            if (textSizeHeight > iconHeight && iconHeight != 0f) {
                transY = yOffset + ((textSizeHeight - iconHeight) / 2)
            }
            // y is the baseline and ascent is negative, so y plus ascent is the top of the text.
            transY += y + fmPaint.ascent

            // Spacing goes before the image only when it is not shown at the start and is not at
            // the left edge.
            isSpacingOnStart = !isShowOnStart && x1 != 0f
            if (text is Spanned) {
                try {
                    //已有的spans
                    val existingSpans =
                        text.getSpans(start - 1, end - 1, MINICardTextImageSpan::class.java)
                    if (existingSpans.isNotEmpty()) {
                        if (!existingSpans[0].isSpacingOnStart) {
                            isSpacingOnStart = false
                        }
                    }
                } catch (throwable: Throwable) {
                    XMINICardLog.exception(throwable)
                }
            }
            if (isSpacingOnStart && x1 != 0f) {
                x1 += spacing
            }

            canvas.translate(x1, transY)
            draw(canvas)
            canvas.restore()
            // Uses the shifted x, so the recorded area starts where the image was actually drawn.
            rect.set(x1.toInt(), top, (x1 + getSpreadWidth()).toInt(), bottom)
        }
    }

    override fun onSuccess(uri: Uri, result: Bitmap?) {
        // A null bitmap leaves the cache unchanged.
        if (result == null) return

        val drawableBitmap = BitmapDrawable(context.resources, result)
        try {
            val height = if (iconHeight == 0f) {
                //textview line height
                textView.textSizeHeight
            } else {
                iconHeight
            }

            // A scale of 0 keeps the bitmap's own aspect ratio. For example, an 80x40 bitmap at
            // height 20 gets 40x20 bounds. Otherwise the width is height times scale.
            val scaleTemp = if (scale == 0f) {
                drawableBitmap.intrinsicWidth / drawableBitmap.intrinsicHeight.toFloat()

            } else {
                scale
            }
            drawableBitmap.setBounds(0, 0, (height * scaleTemp).toInt(), height.toInt())
        } catch (e: Throwable) {
            XMINICardLog.exception(e)
        }

        //缓存
        drawableCacheRef = drawableBitmap

        // Needed because getSize now returns a non-zero width, so the text must be laid out and
        // drawn again.
        textView.postInvalidateText()
    }

    override fun onFailure(uri: Uri, throwable: Throwable?) {
        // Clearing the cache makes getSize return 0 and draw do nothing.
        drawableCacheRef = null
    }

    override fun onCancel(uri: Uri) {
        drawableCacheRef = null
    }

    override fun release() {
        // Nulling the field afterwards makes a second call do nothing.
        if (imageDataSource != null) {
            imageDataSource!!.close()
        }
        imageDataSource = null
    }
}
