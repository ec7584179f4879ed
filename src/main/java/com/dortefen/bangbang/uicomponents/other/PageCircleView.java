/*
 * Every constructor builds the two paints and clears the will-not-draw flag, since a LinearLayout
 * otherwise skips onDraw. setData stores the dot count and the current index, then invalidates.
 * onDraw then lays out the row from the current width and height on each pass.
 */
package com.dortefen.bangbang.uicomponents.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.R;

/**
 * 动态画一排圆点，当前位置的圆点用深色画
 */
public class PageCircleView extends LinearLayout {

    private Paint mLightPaint;

    private Paint mGrayPaint;

    /**
     * The count is zero until setData is called, so no dots are drawn before then.
     */
    private int mTotalNum;

    /**
     * An index outside 0 to mTotalNum-1 leaves every dot in the light paint.
     */
    private int mIndex;

    public PageCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mLightPaint = new Paint();
        mLightPaint.setColor(getResources().getColor(R.color.gray_background));

        mGrayPaint = new Paint();
        mGrayPaint.setColor(getResources().getColor(R.color.jobb_font_d2_color));
        setWillNotDraw(false);
    }


    public PageCircleView(Context context) {
        this(context, null);
    }

    public PageCircleView(Context context, AttributeSet attrs) {

        super(context, attrs);

        mLightPaint = new Paint();
        mLightPaint.setColor(getResources().getColor(R.color.gray_background));

        mGrayPaint = new Paint();
        mGrayPaint.setColor(getResources().getColor(R.color.jobb_font_d2_color));
        setWillNotDraw(false);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The radius is a fifth of the height, so each dot spans 40% of it; a height of 50 gives r
        // = 10.
        int r = height / 5;
        // This is the distance from the first centre to the last, where each step is one diameter
        // plus a gap of r, that is 3r. For example, 4 dots with r = 10 give 3 * 30 = 90, so in a
        // 200-wide view startX is 55 and the centres fall at 55, 85, 115 and 145.
        int length = (mTotalNum - 1) * r * 2 + (mTotalNum - 1) * r;

        int startX = (width - length) / 2;
        int centerY = height / 2;

        for (int i = 0; i < mTotalNum; i++) {

            // Only the dot whose position equals mIndex uses the gray paint; all the others use
            // the light paint.
            if (i == mIndex) {
                canvas.drawCircle(startX, centerY, r, mGrayPaint);
            } else {
                canvas.drawCircle(startX, centerY, r, mLightPaint);
            }
            // startX advances by 3r to the next centre, matching the step used in the length
            // calculation.
            startX = startX + 2 * r + r;
        }

    }

    /**
     * 设置值
     *
     * @param totalNum 总数
     * @param index    当前位置
     */
    public void setData(int totalNum, int index) {
        mTotalNum = totalNum;
        mIndex = index;
        invalidate();
    }

}
