package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.widget.ViewDragHelper;

/**
 * 首页根布局：其中的浮窗可以拖动，松手后贴到最近的左右边缘
 */
public class FloatDraggerView extends ConstraintLayout {
    private ViewDragHelper mDragHelper;
    private View mFloatingView;

    public FloatDraggerView(Context context) {
        this(context, null);
    }

    public FloatDraggerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatDraggerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setFloatingView(int viewId) {
        mFloatingView = findViewById(viewId);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mFloatingView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFloatingView == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return mDragHelper.getCapturedView() != null || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == mFloatingView && child.getVisibility() == View.VISIBLE;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth() - child.getWidth()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return Math.max(0, Math.min(top, getHeight() - child.getHeight()));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth() - child.getWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getHeight() - child.getHeight();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int center = releasedChild.getLeft() + releasedChild.getWidth() / 2;
            int left = center < getWidth() / 2 ? 0 : getWidth() - releasedChild.getWidth();
            mDragHelper.settleCapturedViewAt(left, releasedChild.getTop());
            invalidate();
        }
    }
}
