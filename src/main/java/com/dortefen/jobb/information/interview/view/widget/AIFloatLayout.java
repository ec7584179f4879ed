package com.dortefen.jobb.information.interview.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 小窗播放的容器：enableDrag(true) 时按住子视图可在容器内拖动，关闭拖动时子视图回到原位
 */
public class AIFloatLayout extends RelativeLayout {

    private boolean mDragEnabled;
    private View mDragView;
    private float mLastX;
    private float mLastY;

    public AIFloatLayout(Context context) {
        this(context, null);
    }

    public AIFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableDrag(boolean enable) {
        mDragEnabled = enable;
        if (!enable) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setTranslationX(0);
                getChildAt(i).setTranslationY(0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDragEnabled && ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDragView = findChildAt(ev.getX(), ev.getY());
            mLastX = ev.getX();
            mLastY = ev.getY();
        }
        if (mDragEnabled && mDragView != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragEnabled || mDragView == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - mLastX;
            float dy = event.getY() - mLastY;
            mLastX = event.getX();
            mLastY = event.getY();
            float minX = -mDragView.getLeft();
            float maxX = getWidth() - mDragView.getRight();
            float minY = -mDragView.getTop();
            float maxY = getHeight() - mDragView.getBottom();
            mDragView.setTranslationX(Math.max(minX, Math.min(maxX, mDragView.getTranslationX() + dx)));
            mDragView.setTranslationY(Math.max(minY, Math.min(maxY, mDragView.getTranslationY() + dy)));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mDragView = null;
        }
        return true;
    }

    private View findChildAt(float x, float y) {
        Rect rect = new Rect();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            rect.offset((int) child.getTranslationX(), (int) child.getTranslationY());
            if (child.getVisibility() == VISIBLE && rect.contains((int) x, (int) y)) {
                return child;
            }
        }
        return null;
    }
}
