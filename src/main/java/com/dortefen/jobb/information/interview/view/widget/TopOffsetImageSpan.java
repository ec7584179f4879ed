/*
 * An ImageSpan that draws its drawable aligned to the bottom of the line and lifted by a fixed dp
 * offset.
 */
package com.dortefen.jobb.information.interview.view.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.TypedValue;

public class TopOffsetImageSpan extends ImageSpan {
    private final int offsetY;

    public TopOffsetImageSpan(Drawable drawable, int offsetDp) {
        super(drawable, ImageSpan.ALIGN_BOTTOM);
        offsetY = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                offsetDp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Example: bottom 60, drawable bounds bottom 40 and a 2 dp offset at density 3 (6 px) give
        // translateY 14, so the drawable's bottom sits at 54.
        int translateY = bottom - d.getBounds().bottom - offsetY;
        canvas.translate(x, translateY);
        d.draw(canvas);
        canvas.restore();
    }
}
