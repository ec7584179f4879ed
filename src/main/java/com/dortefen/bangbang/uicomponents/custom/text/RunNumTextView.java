package com.dortefen.bangbang.uicomponents.custom.text;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMTextView;

/**
 * 数字滚动显示：startRun 时从起始值分若干步增加到目标值
 */
public class RunNumTextView extends IMTextView {
    private static final long STEP_DURATION = 20;

    private int mRunCount = 30;
    private long mTarget;
    private long mStart;
    private String mShowNum = "";
    private ValueAnimator mAnimator;

    public RunNumTextView(Context context) {
        super(context);
    }

    public RunNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 滚动的步数
     */
    public void setRunCount(int runCount) {
        mRunCount = Math.max(1, runCount);
    }

    /**
     * @param num   目标值；不是数字时直接显示
     * @param start 滚动的起始值
     */
    public void setShowNum(String num, long start) {
        mShowNum = num == null ? "" : num;
        mStart = start;
        try {
            mTarget = Long.parseLong(mShowNum.trim());
        } catch (NumberFormatException e) {
            mTarget = -1;
        }
    }

    public void startRun() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mTarget < 0 || mTarget <= mStart) {
            setText(mShowNum);
            return;
        }
        mAnimator = ValueAnimator.ofInt(0, mRunCount);
        mAnimator.setDuration(STEP_DURATION * mRunCount);
        mAnimator.addUpdateListener(animation -> {
            int step = (int) animation.getAnimatedValue();
            long value = mStart + (mTarget - mStart) * step / mRunCount;
            setText(String.valueOf(value));
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            setText(mShowNum);
        }
    }
}
