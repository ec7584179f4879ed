package com.dortefen.client.module.boss.community.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 到顶或到底后继续拖动时内容跟手位移（阻尼一半），松手回弹；
 * 拖动中回调 onOverScrolling，松手时把越界距离（下拉为负，上拉为正）交给 onScroll
 */
public class BounceScrollView extends NestedScrollView {

    private static final float DAMPING = 0.5f;

    public interface OnOverScrollListener {
        /**
         * @param topOrBottom true 为顶部越界，false 为底部越界
         */
        void onOverScrolling(boolean topOrBottom, int overScrolledDistance);

        void onScroll(int overScrolledDistance);
    }

    private OnOverScrollListener mListener;
    private float mLastY;
    private boolean mDragging;
    private int mOverScrolled;
    private float mOverScrollRemainder;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnOverScrollListener(OnOverScrollListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mLastY = ev.getY();
                    mDragging = true;
                }
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                if ((atTop && (dy > 0 || mOverScrolled < 0)) || (atBottom && (dy < 0 || mOverScrolled > 0))) {
                    float step = dy * DAMPING + mOverScrollRemainder;
                    int applied = (int) step;
                    mOverScrollRemainder = step - applied;
                    mOverScrolled -= applied;
                    content.setTranslationY(-mOverScrolled);
                    if (mListener != null) {
                        mListener.onOverScrolling(mOverScrolled < 0, mOverScrolled);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mOverScrollRemainder = 0f;
                if (mOverScrolled != 0) {
                    int distance = mOverScrolled;
                    mOverScrolled = 0;
                    content.animate().translationY(0).setDuration(200).start();
                    if (mListener != null) {
                        mListener.onScroll(distance);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
