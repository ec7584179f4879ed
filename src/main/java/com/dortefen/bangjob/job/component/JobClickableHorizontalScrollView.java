/*
 * A horizontal scroll view that can report lifts of the finger where no visible child lies. When a
 * listener is set and the view is enabled, `onTouchEvent` tests each ACTION_UP point with
 * `isPointInvalid`. For such points the superclass still processes the event, but the listener's
 * answer becomes the return value. Without a listener the view behaves exactly like its
 * superclass.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHorizontalScrollView;

public class JobClickableHorizontalScrollView extends IMHorizontalScrollView {
    private OnClickInvalidPositionListener mTouchInvalidPosListener;

    // 在没有子视图的位置被单击时的监听器
    public static interface OnClickInvalidPositionListener {
        /**
         * 视图在没有可见子视图的位置被单击（抬起手指）时调用
         *
         * @param actionMasked 动作编号
         * @return 返回给onTouchEvent的处理结果
         */
        public boolean onClickInvalidPosition(int actionMasked);
    }

    public JobClickableHorizontalScrollView(Context context) {
        super(context);
    }

    public JobClickableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JobClickableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchInvalidPositionListener(
            OnClickInvalidPositionListener l) {
        // Passing null restores the plain superclass touch handling.
        mTouchInvalidPosListener = l;
    }

    /**
     * 判断坐标处是否没有可见的子视图
     *
     * @param x 横坐标
     * @param y 纵坐标
     * @return 没有可见子视图包含该点时返回true
     */
    public boolean isPointInvalid(int x, int y) {
        Rect frame = new Rect();

        final int count = getChildCount();
        // Walks children from last to first and stops at the first visible child whose hit rect
        // contains the point. Invisible and gone children never block a point.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 重写View的{@link #onTouchEvent(android.view.MotionEvent)}方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (null == mTouchInvalidPosListener) {
            // 当mTouchInvalidPosListener未设置时，按默认处理点击事件
            return super.onTouchEvent(event);
        }

        // Mirrors the platform default for disabled views: the event is consumed only if the view
        // is clickable, and the listener is not called.
        if (!isEnabled()) {
            // 视图是不可用状态
            return (isClickable() || isLongClickable());
        }

        // 当事件是弹起事件（用户抬起手指，执行的是单次点击事件发生。如果是move事件，按下事件 状态为按下）
        // 并且触摸位置没有控件
        if (event.getAction() == MotionEvent.ACTION_UP
                && isPointInvalid((int) event.getX(), (int) event.getY())) {
            // 仍然交给父类处理该事件
            super.onTouchEvent(event);
            // The superclass result from the line above is discarded; what the listener returns is
            // what the caller sees.
            handled = mTouchInvalidPosListener.onClickInvalidPosition(event.getActionMasked());
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }
}
