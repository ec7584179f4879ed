/*
 * Single-line variant of ZpbProgressEditText that drops the clear-button height and places
 * mProgressBar over the character at mCurrentSelected, following the text's horizontal scroll.
 */
package com.dortefen.zpb.resume.search.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ZpbSingleProgressEditText extends ZpbProgressEditText {
    /**
     * The bar's size is computed only on the first pass that gets past the early returns; later
     * calls only move it.
     */
    private boolean caclOnce = true;

    public ZpbSingleProgressEditText(Context context) {
        super(context);
        this.mClearBtnHeight = 0;
    }

    public ZpbSingleProgressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mClearBtnHeight = 0;
    }

    public ZpbSingleProgressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mClearBtnHeight = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void setProgressBarLayout() {
        // Nothing is moved when there is no current index (-1), no text layout yet, or the bar has
        // no layout params.
        int index = mCurrentSelected;
        int scrollX = mScrollX;
        if (index == -1) {
            return;
        }
        final Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mProgressBar.getLayoutParams();
        if (params == null) {
            return;
        }
        int leftMargin = (int) layout.getPrimaryHorizontal(index);
        if (caclOnce) {
            int line = layout.getLineForOffset(index);
            int baseline = layout.getLineAscent(line);
            // Ascent is negative, so descent minus ascent is the line height. The bar is a square
            // sized to the smaller of that height and the character's width. Example: ascent -20,
            // descent 5 and width 18 give 18 by 18.
            int heigh = layout.getLineDescent(line) - baseline;
            int cusWidth = (int) layout.getSecondaryHorizontal(index + 1) - leftMargin;
            cusWidth = Math.min(heigh, cusWidth);
            params.width = params.height = cusWidth;

            caclOnce = false;
        }

        // Example: a character at x 120 with 40 scrolled gives a left margin of 80.
        leftMargin -= scrollX;
        params.leftMargin = leftMargin;
        mProgressBar.setLayoutParams(params);
        mProgressBar.requestLayout();
    }
}
