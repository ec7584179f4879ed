package com.dortefen.client.module.boss.community.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.loadrecyclerview.ListMoreView;
import com.dortefen.client.module.boss.community.view.widgets.ILoadMore;

import java.util.List;

/**
 * 列表分页：数据填充、空页面、滑到底部加载更多
 */
public class RecyclerViewHelper {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private ListMoreView mListMoreView;
    private HeaderAndFooterRecyclerAdapter mAdapter;
    private boolean mHasMore;

    public void initView(Context context, RecyclerView recyclerView, View noDataView) {
        mContext = context;
        mRecyclerView = recyclerView;
        mNoDataView = noDataView;
    }

    public View getNoDataView() {
        return mNoDataView;
    }

    /**
     * 滑到最后一项时，若还有更多且不在加载中，回调 loadMore
     */
    public void addScrollListener(ListMoreView listMoreView, int footersCount,
                                  HeaderAndFooterRecyclerAdapter adapter, ILoadMore loadMore) {
        mListMoreView = listMoreView;
        mAdapter = adapter;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0 || !mHasMore || mListMoreView.getState() == ListMoreView.STATE_LOADING) {
                    return;
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    if (last >= mAdapter.getItemCount() - footersCount - 1) {
                        loadMore.loadMore();
                    }
                }
            }
        });
    }

    /**
     * isRefresh 为 true 时先清空旧数据；hasMore 决定底部是"加载更多"还是"没有更多"
     */
    public void updateViewWithData(boolean isRefresh, boolean hasMore, List data) {
        mHasMore = hasMore;
        if (mAdapter != null) {
            if (isRefresh) {
                mAdapter.getData().clear();
            }
            mAdapter.addData(data);
        }
        if (mListMoreView != null) {
            mListMoreView.onLoadingStateChanged(hasMore ? ListMoreView.STATE_NORMAL : ListMoreView.STATE_NO_MORE);
            mListMoreView.getLoadMoreView().setVisibility(View.VISIBLE);
        }
        if (mNoDataView != null) {
            boolean empty = mAdapter == null ? data == null || data.isEmpty() : mAdapter.getRealItemCount() == 0;
            mNoDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
