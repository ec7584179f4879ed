package com.dortefen.client.module.video.recorder.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenvelor.recorder.wrapper.ui.ClipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制进度条：每段录制占一段，按最长时长折算宽度，段间留白，并标出最短时长的位置
 */
public class ZenveLorAppProgress extends View {
    private static final int COLOR_BG = 0x33FFFFFF;
    private static final int COLOR_RECORDING = 0xFFFFC200;
    private static final int COLOR_DONE = 0xFFF85B58;
    private static final int COLOR_MIN = 0xFFFFFFFF;
    private static final int GAP_PX = 2;

    private final List<ClipBean> mClips = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mMinDuration;
    private long mMaxDuration = 1;

    public ZenveLorAppProgress(Context context) {
        super(context);
    }

    public ZenveLorAppProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinDuration(long minDuration) {
        mMinDuration = minDuration;
        invalidate();
    }

    public void setMaxDuration(long maxDuration) {
        mMaxDuration = Math.max(1, maxDuration);
        invalidate();
    }

    public List<ClipBean> getProgressClipList() {
        return mClips;
    }

    public void add(int clipIndex) {
        mClips.add(new ClipBean(clipIndex));
        invalidate();
    }

    public void remove(int clipIndex) {
        ClipBean clip = find(clipIndex);
        if (clip != null) {
            mClips.remove(clip);
            invalidate();
        }
    }

    public void changeState(int clipIndex, int state) {
        ClipBean clip = find(clipIndex);
        if (clip != null) {
            clip.setState(state);
            invalidate();
        }
    }

    public void recording(int clipIndex, long duration) {
        ClipBean clip = find(clipIndex);
        if (clip == null) {
            clip = new ClipBean(clipIndex);
            mClips.add(clip);
        }
        clip.setTimeInterval(duration);
        invalidate();
    }

    private ClipBean find(int clipIndex) {
        for (ClipBean clip : mClips) {
            if (clip.getIndex() == clipIndex) {
                return clip;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(COLOR_BG);
        canvas.drawRect(0, 0, width, height, mPaint);
        float left = 0;
        for (ClipBean clip : mClips) {
            float right = Math.min(width, left + width * (float) clip.getTimeInterval() / mMaxDuration);
            mPaint.setColor(clip.getState() == 1 ? COLOR_DONE : COLOR_RECORDING);
            canvas.drawRect(left, 0, right, height, mPaint);
            left = right + GAP_PX;
        }
        if (mMinDuration > 0 && mMinDuration < mMaxDuration) {
            float x = width * (float) mMinDuration / mMaxDuration;
            mPaint.setColor(COLOR_MIN);
            canvas.drawRect(x, 0, x + GAP_PX, height, mPaint);
        }
    }
}
