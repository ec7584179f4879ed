/*
 * A single-line version of ProgressEditText with no clear-button space, so the measured height is
 * not reduced. The bar's size is computed on the first placement only, and later placements move
 * it only horizontally, following the placeholder and the horizontal scroll.
 */
package com.dortefen.zpb.settle.in.common.view.widgets;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 文本输入框，旋转圈会显示在文字右边
 * <p/>
 * 没有一键清除
 */
public class SingleProgressEditText extends ProgressEditText {
    public SingleProgressEditText(Context context) {
        super(context);
        // Set after super() because the parent's init already set the clear-button height.
        mClearBtnHeight = 0;
    }

    public SingleProgressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearBtnHeight = 0;
    }

    public SingleProgressEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mClearBtnHeight = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Ignores mScrollY, so only the horizontal position follows the caret.
     */
    @Override
    protected void setProgressBarLayout() {
        int selected = mCurrentSelected;
        int scrollx = mScrollX;
        if (selected == -1) {
            return;
        }
        Layout layout = this.getLayout();
        if (layout == null) return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mProgressBar.getLayoutParams();
        if (params == null) return;

        int ascent = (int) layout.getPrimaryHorizontal(selected);
        // Size is computed once: the smaller of the line height and the placeholder glyph width,
        // used for both sides. Later calls keep that size even if the font or line changes.
        if (caclOnce) {
            int line = layout.getLineForOffset(selected);
            int lineTop = layout.getLineAscent(line);
            int lineBottom = layout.getLineDescent(line);
            int height = lineBottom - lineTop;
            int right = (int) layout.getSecondaryHorizontal(selected + 1);
            int width = Math.min(height, right - ascent);
            params.width = width;
            params.height = width;
            caclOnce = false;
        }

        params.leftMargin = ascent - scrollx;
        mProgressBar.setLayoutParams(params);
        mProgressBar.requestLayout();
    }

    /**
     * Starts true so that the first placement computes the size.
     */
    private boolean caclOnce = true;
}
