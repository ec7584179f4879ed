package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历详情顶部的滚动提示：依次显示每条文案，每条停留 3 秒，到末尾后从头开始
 */
public class ResumeToastView extends AppCompatTextView {
    private static final long INTERVAL = 3000L;

    private final List<String> mData = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mData.isEmpty()) {
                return;
            }
            setText(mData.get(mIndex % mData.size()));
            mIndex++;
            if (mData.size() > 1) {
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public ResumeToastView(Context context) {
        super(context);
    }

    public ResumeToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mIndex = 0;
    }

    public void startView() {
        mHandler.removeCallbacks(mNext);
        mHandler.post(mNext);
    }

    public void stopView() {
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopView();
    }
}
