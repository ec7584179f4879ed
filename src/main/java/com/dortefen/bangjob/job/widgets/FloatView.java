package com.dortefen.bangjob.job.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮视图基类：按父布局宽高比例摆放，可按位移方式拖动，点击交给子类处理
 */
public abstract class FloatView extends FrameLayout {
    /** 位移方式：0 不可拖动，1 仅上下拖动，2 任意拖动 */
    public static final int MOVE_NONE = 0;
    public static final int MOVE_VERTICAL = 1;
    public static final int MOVE_FREE = 2;

    /** 摆放后的起点X，-1 表示尚未摆放 */
    protected float startX = -1;

    private int moveType = MOVE_NONE;
    private float ratioHigh = -1f;
    private float ratioWidth = -1f;

    private final int touchSlop;
    private float downRawX, downRawY, downX, downY;
    private boolean dragging;

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置位移方式与在父布局中的位置比例（0..1），布局完成后生效
     */
    public void updateStatus(int moveType, float ratioHigh, float ratioWidth) {
        this.moveType = moveType;
        this.ratioHigh = ratioHigh;
        this.ratioWidth = ratioWidth;
        post(this::placeByRatio);
    }

    private void placeByRatio() {
        if (ratioHigh < 0 || ratioWidth < 0 || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        float x = (parent.getWidth() - getWidth()) * ratioWidth;
        float y = (parent.getHeight() - getHeight()) * ratioHigh;
        setX(x);
        setY(y);
        startX = x;
    }

    /**
     * 动画移动到 endX（endY 为空时只动横向）
     */
    protected void toAnimator(float endX, Float endY, long duration, Class<? extends TimeInterpolator> interpolator) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, View.X, getX(), endX);
        if (endY != null) {
            set.playTogether(xAnim, ObjectAnimator.ofFloat(this, View.Y, getY(), endY));
        } else {
            set.play(xAnim);
        }
        set.setDuration(duration);
        if (interpolator != null) {
            try {
                set.setInterpolator(interpolator.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        set.start();
    }

    /**
     * 事件的屏幕坐标是否落在 view 上
     */
    protected boolean isEventOnView(MotionEvent event, View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /** 未拖动的点击 */
    protected abstract void onContentClick(MotionEvent event);

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop && moveType != MOVE_NONE) {
                    dragging = true;
                }
                if (dragging) {
                    if (moveType == MOVE_FREE) {
                        setX(downX + dx);
                        startX = downX + dx;
                    }
                    setY(downY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    onContentClick(event);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
