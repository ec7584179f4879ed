package com.dortefen.bangjob.common.view.observablesscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 报告纵向滚动距离的 ListView：已显示过的行高按位置记下，滚动距离为首个可见行之上各行高度之和减去其顶部偏移。
 */
public class ObservableListView extends ListView implements Scrollable {

    private ObservableScrollViewCallbacks mCallbacks;
    private final SparseIntArray mChildrenHeights = new SparseIntArray();
    private int mScrollY;
    private int mPrevScrollY;
    private boolean mFirstScroll;
    private boolean mDragging;
    private ScrollState mScrollState = ScrollState.STOP;

    public ObservableListView(Context context) {
        super(context);
        init();
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onScrollChanged();
            }
        });
    }

    private void onScrollChanged() {
        if (getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            mChildrenHeights.put(first + i, child.getHeight());
        }
        int above = 0;
        for (int pos = 0; pos < first; pos++) {
            above += mChildrenHeights.get(pos, getChildAt(0).getHeight());
        }
        mScrollY = above - getChildAt(0).getTop();
        if (mPrevScrollY < mScrollY) {
            mScrollState = ScrollState.UP;
        } else if (mScrollY < mPrevScrollY) {
            mScrollState = ScrollState.DOWN;
        }
        mPrevScrollY = mScrollY;
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(mScrollY, mFirstScroll, mDragging);
        }
        mFirstScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCallbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mFirstScroll = mDragging = true;
            mCallbacks.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDragging = false;
                mCallbacks.onUpOrCancelMotionEvent(mScrollState);
                mScrollState = ScrollState.STOP;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        mCallbacks = listener;
    }

    @Override
    public void scrollVerticallyTo(int y) {
        View first = getChildAt(0);
        if (first != null && first.getHeight() > 0) {
            setSelectionFromTop(y / first.getHeight(), -(y % first.getHeight()));
        }
    }

    @Override
    public int getCurrentScrollY() {
        return mScrollY;
    }
}
