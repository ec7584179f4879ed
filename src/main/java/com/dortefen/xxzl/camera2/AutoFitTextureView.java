/*
 * A TextureView that, once given a width:height ratio, measures itself to the largest box of that
 * ratio fitting inside the size its parent offers; with no ratio set it takes the whole offered
 * size.
 */
package com.dortefen.xxzl.camera2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {

    /**
     * 宽高比中的宽
     */
    private int mRatioWidth = 0;
    /**
     * 宽高比中的高
     */
    private int mRatioHeight = 0;

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // A zero in either part means no ratio is set, which also keeps the divisions below from
        // dividing by zero.
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // Example: offered 1080x1920 with ratio 3:4 gives 1920*3/4=1440, more than 1080, so
            // the width is kept and the height becomes 1080*4/3=1440.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }

    /**
     * 设置宽高比
     *
     * @param width  比例的宽
     * @param height 比例的高
     */
    public void setAspectRatio(int width, int height) {
        // Zero passes this check and turns fitting off; requestLayout makes the new ratio apply on
        // the next measure pass.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

}
