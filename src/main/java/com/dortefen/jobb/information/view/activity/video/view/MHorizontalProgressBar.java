package com.dortefen.jobb.information.view.activity.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放进度条：changeProgress 由播放进度驱动，不回调；setIfMove(true) 后可拖动，
 * 拖动结果通过 OnProgressUpdateListener 回调；setProgressDots 在进度条上标出节点
 */
public class MHorizontalProgressBar extends SeekBar {

    public interface OnProgressUpdateListener {
        void onProgressUpdate(int progress, int max);
    }

    private OnProgressUpdateListener mListener;
    private boolean mIfMove;
    private final List<Integer> mDots = new ArrayList<>();
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public MHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotPaint.setColor(Color.WHITE);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onProgressUpdate(getProgress(), getMax());
                }
            }
        });
    }

    public void setOnProgressUpdateListener(OnProgressUpdateListener listener) {
        mListener = listener;
    }

    public void setIfMove(boolean ifMove) {
        mIfMove = ifMove;
    }

    public void changeProgress(int progress) {
        setProgress(progress);
    }

    public void setProgressDots(List<Integer> dots) {
        mDots.clear();
        if (dots != null) {
            mDots.addAll(dots);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mIfMove && super.onTouchEvent(event);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDots.isEmpty() || getMax() <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        float radius = getResources().getDisplayMetrics().density * 2;
        for (Integer dot : mDots) {
            float cx = getPaddingLeft() + width * (dot == null ? 0 : dot) / (float) getMax();
            canvas.drawCircle(cx, cy, radius, mDotPaint);
        }
    }
}
