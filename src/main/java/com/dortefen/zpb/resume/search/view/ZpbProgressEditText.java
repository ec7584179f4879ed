package com.dortefen.zpb.resume.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

/**
 * 输入框：加载中时在光标处显示一个 ProgressBar，高度中扣除清除按钮所占的部分。
 * ProgressBar 的父布局须为 RelativeLayout，位置由子类的 setProgressBarLayout 计算。
 */
public class ZpbProgressEditText extends EditText {

    ProgressBar mProgressBar;
    /**
     * -1 表示还没有记录位置
     */
    int mCurrentSelected = -1;
    int mScrollY = -1;
    int mScrollX = -1;
    int mClearBtnHeight;

    public ZpbProgressEditText(Context context) {
        super(context);
    }

    public ZpbProgressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZpbProgressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - mClearBtnHeight, heightMeasureMode));
    }

    public void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    public boolean isLoading() {
        return mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE;
    }

    /**
     * 光标或滚动位置变化时重新摆放 progress bar
     */
    protected void updateProgressBar() {
        if (mProgressBar == null || mProgressBar.getVisibility() != View.VISIBLE) {
            return;
        }
        int selected = getSelectionStart();
        int ypos = getScrollY();
        int xpos = getScrollX();
        if (selected != mCurrentSelected || ypos != mScrollY || xpos != mScrollX) {
            mCurrentSelected = selected;
            mScrollY = ypos;
            mScrollX = xpos;
            setProgressBarLayout();
        }
    }

    protected void setProgressBarLayout() {
    }
}
