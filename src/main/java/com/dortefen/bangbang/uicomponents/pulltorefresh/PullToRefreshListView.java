package com.dortefen.bangbang.uicomponents.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.dortefen.bangbang.uicomponents.IMListView;

public class PullToRefreshListView extends PullToRefreshBase<IMListView> {

    /**
     * 列表滚动方向；dy 为正表示内容向上滚（看后面的条目）
     */
    public interface scrollDirectionListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int dy);

        void onScrollUpDistance(int dy);
    }

    private AbsListView.OnScrollListener mOnScrollListener;
    private scrollDirectionListener mScrollListener;
    private int mLastFirstItem = -1;
    private int mLastFirstTop;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected IMListView createRefreshableView(Context context, AttributeSet attrs) {
        IMListView lv = new IMListView(context, attrs);
        lv.setId(android.R.id.list);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (null != mOnScrollListener) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                dispatchScrollDirection(view, firstVisibleItem);
                if (null != mOnScrollListener) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
        return lv;
    }

    private void dispatchScrollDirection(AbsListView view, int firstVisibleItem) {
        View first = view.getChildAt(0);
        int top = null == first ? 0 : first.getTop();
        if (mLastFirstItem >= 0 && null != mScrollListener) {
            int dy = mLastFirstTop - top;
            if (firstVisibleItem != mLastFirstItem && null != first) {
                dy += (firstVisibleItem - mLastFirstItem) * first.getHeight();
            }
            if (dy != 0) {
                mScrollListener.onScrolled(dy);
                if (dy > 0) {
                    mScrollListener.onScrollUp();
                    mScrollListener.onScrollUpDistance(dy);
                } else {
                    mScrollListener.onScrollDown();
                }
            }
        }
        mLastFirstItem = firstVisibleItem;
        mLastFirstTop = top;
    }

    @Override
    protected boolean isReadyForPullStart() {
        IMListView lv = mRefreshableView;
        ListAdapter adapter = lv.getAdapter();
        if (null == adapter || adapter.isEmpty()) {
            return true;
        }
        if (lv.getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = lv.getChildAt(0);
        return null == first || first.getTop() >= lv.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        IMListView lv = mRefreshableView;
        ListAdapter adapter = lv.getAdapter();
        if (null == adapter || adapter.isEmpty()) {
            return true;
        }
        int lastVisible = lv.getLastVisiblePosition();
        if (lastVisible != lv.getCount() - 1) {
            return false;
        }
        View last = lv.getChildAt(lastVisible - lv.getFirstVisiblePosition());
        return null != last && last.getBottom() <= lv.getHeight() - lv.getPaddingBottom();
    }

    public IMListView getMListView() {
        return mRefreshableView;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mRefreshableView.setOnItemLongClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setScrollListener(scrollDirectionListener listener) {
        mScrollListener = listener;
    }

    public int getLastVisiblePosition() {
        return mRefreshableView.getLastVisiblePosition();
    }
}
