/*
 * Draws one filled circle centred in the view, in the colour from the paintColor attribute or
 * black by default. The two-argument constructor reads the colour and builds the Paint before
 * enabling drawing. onDraw then recomputes the geometry from the current size on each pass.
 */
package com.dortefen.bangbang.uicomponents.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.R;

public class DrawCircleView extends LinearLayout {

    private Context mContext;
    private Paint mPaint;
    private int mColor;

    public DrawCircleView(Context context) {
        super(context);
    }

    public DrawCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttr(attrs);
        mPaint = new Paint();
        mPaint.setColor(mColor);
        // A LinearLayout skips onDraw by default; clearing the will-not-draw flag lets onDraw run.
        setWillNotDraw(false);
    }

    public DrawCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initAttr(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.drawCircle);
        // The black colour resource is used when paintColor is not set in the XML.
        mColor = typedArray.getColor(R.styleable.drawCircle_paintColor,
                mContext.getResources().getColor(R.color.black));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int centerX = width / 2;
        int centerY = height / 2;
        // The radius depends only on the width, and width / 2 is integer division done before the
        // conversion to float, so a width of 101 gives 50.0. A 100x60 view gets its centre at
        // (50,30) with radius 50, so the circle fits inside the view only when the height is at
        // least the width.
        float radius = width / 2;

        canvas.drawCircle(centerX, centerY, radius, mPaint);
    }

}
