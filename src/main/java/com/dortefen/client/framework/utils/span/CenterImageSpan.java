package com.dortefen.client.framework.utils.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span placed against the text line: at its top, centre or bottom. A drawable size above 0
 * scales the image to that height; a text size above 0 is the line height the image is centred
 * on, instead of the paint's.
 */
public class CenterImageSpan extends ImageSpan {

    public enum Align {
        TOP, CENTER, BOTTOM
    }

    private Align mAlign = Align.CENTER;
    private int mDrawableSize;
    private int mTextSize;

    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenterImageSpan setAlign(Align align) {
        mAlign = align;
        return this;
    }

    public CenterImageSpan setDrawableSize(int size) {
        mDrawableSize = size;
        return this;
    }

    public CenterImageSpan setTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    @Override
    public Drawable getDrawable() {
        Drawable d = super.getDrawable();
        if (mDrawableSize > 0 && d.getIntrinsicHeight() > 0) {
            int width = d.getIntrinsicWidth() * mDrawableSize / d.getIntrinsicHeight();
            d.setBounds(0, 0, width, mDrawableSize);
        }
        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return getDrawable().getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int lineTop = y + fm.ascent;
        int lineBottom = y + fm.descent;
        if (mTextSize > 0) {
            int center = (lineTop + lineBottom) / 2;
            lineTop = center - mTextSize / 2;
            lineBottom = center + mTextSize / 2;
        }
        int height = d.getBounds().height();
        int transY;
        switch (mAlign) {
            case TOP:
                transY = lineTop;
                break;
            case BOTTOM:
                transY = lineBottom - height;
                break;
            default:
                transY = (lineTop + lineBottom - height) / 2;
                break;
        }
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
