package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that spread out from the centre and fade, over and over, while the view is shown.
 */
public class IMWaveView extends View {

    private static final long PERIOD = 1500;
    private static final int RINGS = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMWaveView(Context context) {
        this(context, null);
    }

    public IMWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        if (maxRadius <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < RINGS; i++) {
            float fraction = ((now + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            mPaint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, mPaint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
