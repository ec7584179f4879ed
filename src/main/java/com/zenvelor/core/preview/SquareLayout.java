package com.zenvelor.core.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 按比例定高（或定宽）的预览框：ratio = 高 / 宽
 */
public class SquareLayout extends FrameLayout {

    private float mRatio = 1f;
    /** true 时以高为准，宽 = 高 / ratio */
    private boolean mFitHeight;

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        setRatio(ratio, false);
    }

    public void setRatio(float ratio, boolean fitHeight) {
        if (ratio > 0) {
            mRatio = ratio;
        }
        mFitHeight = fitHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mFitHeight && height > 0) {
            width = (int) (height / mRatio);
        } else if (width > 0) {
            height = (int) (width * mRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
