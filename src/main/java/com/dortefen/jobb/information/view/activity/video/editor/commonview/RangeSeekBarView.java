package com.dortefen.jobb.information.view.activity.video.editor.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 裁剪选择条：两端滑块在[absoluteMin, absoluteMax]毫秒内选出一段，选段不短于minShootTime
 */
public class RangeSeekBarView extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBarView rangeSeekBarView, long leftProgress, long rightProgress,
                                         int action, boolean isMin, Thumb pressedThumb);
    }

    private static final int THUMB_WIDTH_DP = 12;

    private final long absoluteMin;
    private final long absoluteMax;
    private long selectedMin;
    private long selectedMax;
    private long startTime;
    private long endTime;
    private long minShootTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final float thumbWidth;
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBarView(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = Math.max(absoluteMax, absoluteMin);
        this.selectedMin = absoluteMin;
        this.selectedMax = this.absoluteMax;
        thumbWidth = THUMB_WIDTH_DP * context.getResources().getDisplayMetrics().density;
        thumbPaint.setColor(Color.WHITE);
        shadowPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(long value) {
        selectedMin = clamp(value, absoluteMin, selectedMax);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = clamp(value, selectedMin, absoluteMax);
        invalidate();
    }

    /**
     * 选段在整段视频中的起止时间，只用于显示
     */
    public void setStartEndTime(long start, long end) {
        startTime = start;
        endTime = end;
    }

    public void setMinShootTime(long minShootTime) {
        this.minShootTime = minShootTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    private float valueToX(long value) {
        float usable = getWidth() - 2 * thumbWidth;
        if (absoluteMax == absoluteMin || usable <= 0) {
            return thumbWidth;
        }
        return thumbWidth + usable * (value - absoluteMin) / (absoluteMax - absoluteMin);
    }

    private long xToValue(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        if (usable <= 0) {
            return absoluteMin;
        }
        float ratio = Math.max(0f, Math.min(1f, (x - thumbWidth) / usable));
        return absoluteMin + (long) (ratio * (absoluteMax - absoluteMin));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = pickThumb(x);
                if (pressedThumb == null) {
                    return super.onTouchEvent(event);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyChange(action);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    moveThumb(x);
                    if (notifyWhileDragging) {
                        notifyChange(action);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    moveThumb(x);
                    notifyChange(MotionEvent.ACTION_UP);
                    pressedThumb = null;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private Thumb pickThumb(float x) {
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        boolean nearMin = Math.abs(x - minX) <= thumbWidth * 2;
        boolean nearMax = Math.abs(x - maxX) <= thumbWidth * 2;
        if (nearMin && nearMax) {
            return x < (minX + maxX) / 2 ? Thumb.MIN : Thumb.MAX;
        }
        return nearMin ? Thumb.MIN : nearMax ? Thumb.MAX : null;
    }

    private void moveThumb(float x) {
        long value = xToValue(x);
        if (pressedThumb == Thumb.MIN) {
            selectedMin = clamp(value, absoluteMin, selectedMax - minShootTime);
        } else {
            selectedMax = clamp(value, Math.min(selectedMin + minShootTime, absoluteMax), absoluteMax);
        }
        invalidate();
    }

    private void notifyChange(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        int height = getHeight();
        canvas.drawRect(0, 0, minX - thumbWidth, height, shadowPaint);
        canvas.drawRect(maxX + thumbWidth, 0, getWidth(), height, shadowPaint);
        canvas.drawRect(minX - thumbWidth, 0, minX, height, thumbPaint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, height, thumbPaint);
        canvas.drawText(startTime / 1000 + "s", minX, textPaint.getTextSize(), textPaint);
        canvas.drawText(endTime / 1000 + "s", Math.max(minX, maxX - thumbWidth * 3), textPaint.getTextSize(), textPaint);
    }
}
