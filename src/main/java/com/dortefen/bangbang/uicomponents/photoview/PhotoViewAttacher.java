package com.dortefen.bangbang.uicomponents.photoview;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.GestureDetector;

/**
 * 给视图加上图片查看的手势：单击回调、长按、双指缩放、双击放大/还原
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final View mView;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnViewTapListener mOnViewTapListener;
    private float mScale = MIN_SCALE;

    public PhotoViewAttacher(final View view) {
        mView = view;
        mScaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(mScale * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnViewTapListener != null) {
                    mOnViewTapListener.onViewTap(mView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mView.performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(mScale > MIN_SCALE ? MIN_SCALE : MAX_SCALE / 2);
                return true;
            }
        });
        view.setOnTouchListener(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mOnViewTapListener = listener;
    }

    public float getScale() {
        return mScale;
    }

    private void setScale(float scale) {
        mScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        mView.setScaleX(mScale);
        mView.setScaleY(mScale);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        return true;
    }
}
