package com.dortefen.bangbang.uicomponents.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots under the banner; the current page's dot is filled white, the others grey.
 */
public class CircleIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpace;
    private int mCount;
    private int mCurrent;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpace = 6 * density;
    }

    public void setCount(int count) {
        mCount = count;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpace);
        setMeasuredDimension(width, (int) (2 * mRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? Color.WHITE : 0x88FFFFFF & Color.LTGRAY);
            canvas.drawCircle(mRadius + i * (2 * mRadius + mSpace), mRadius, mRadius, mPaint);
        }
    }
}
