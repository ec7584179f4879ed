package com.dortefen.bangjob.common.view.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 连击监听：在间隔内连续点击达到次数时回调一次，然后重新计数
 */
public abstract class OnMultipleClickListener implements View.OnClickListener {

    private final int mClickCount;
    private final long mInterval;
    private int mCount;
    private long mLastClickTime;

    public OnMultipleClickListener(int clickCount, long interval) {
        mClickCount = clickCount;
        mInterval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mCount == 0 || now - mLastClickTime > mInterval) {
            mCount = 1;
        } else {
            mCount++;
        }
        mLastClickTime = now;
        if (mCount >= mClickCount) {
            mCount = 0;
            onMultipleClick(v);
        }
    }

    public abstract void onMultipleClick(View v);
}
