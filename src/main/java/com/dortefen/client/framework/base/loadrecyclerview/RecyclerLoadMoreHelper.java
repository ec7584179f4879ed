/*
 * Adds a footer load-more view to a header and footer adapter and calls ILoadMore when the list
 * reaches its end or the footer is tapped. Loading starts only from footer state 1 or 4; onLoading
 * switches to 3, so further scroll or tap events do nothing until the caller reports back. The
 * caller ends each load with onSucceed, which replaces or appends data and sets 1 or 5 from
 * hasMore, or with onFailed, which sets 4. Both hide the footer when the adapter has no real
 * items. onNestedScrollChange takes a NestedScrollView's scroll changes and acts only while the
 * list's nested scrolling is off.
 */
package com.dortefen.client.framework.base.loadrecyclerview;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class RecyclerLoadMoreHelper<T> implements View.OnClickListener {

    public final RecyclerView recyclerView;
    public final HeaderAndFooterRecyclerAdapter adapter;
    public final ILoadMore loadMoreListener;
    public final ListMoreView moreViewHolder; //footerview


    /**
     * Makes this helper the footer's click handler, adds the footer to the adapter, hides it and
     * attaches the scroll listener; the second constructor does the same with a caller-supplied
     * footer.
     */
    public RecyclerLoadMoreHelper(RecyclerView recyclerView, HeaderAndFooterRecyclerAdapter<T> adapter, ILoadMore loadMoreListener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.loadMoreListener = loadMoreListener;
        moreViewHolder = new ListMoreView(recyclerView);
        moreViewHolder.getLoadMoreView().setOnClickListener(this);
        adapter.addFootView(moreViewHolder.getLoadMoreView());
        hideMoreView();
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }


    public RecyclerLoadMoreHelper(RecyclerView recyclerView, HeaderAndFooterRecyclerAdapter<T> adapter, ListMoreView listMoreView, ILoadMore loadMoreListener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.loadMoreListener = loadMoreListener;
        this.moreViewHolder = listMoreView;

        moreViewHolder.getLoadMoreView().setOnClickListener(this);
        adapter.addFootView(moreViewHolder.getLoadMoreView());
        hideMoreView();
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // retry after a failure (4) or load more when idle (1)
        if (moreViewHolder.getState() == 4 || moreViewHolder.getState() == 1) {
            onLoading();
        }
    }


    public void onNestedScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (recyclerView.isNestedScrollingEnabled()) {
            return;
        }
        // 当前RecyclerView显示出来的最后一个的item的position
        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int childCount = recyclerView.getLayoutManager().getItemCount();

        // Example: 20 positions with 1 footer gives a threshold of 19, so a load starts only once
        // the last position, 19, is visible.
        if (lastVisibleItemPosition >= childCount - adapter.getFootersCount()) {
            if (moreViewHolder.getState() == 1 || moreViewHolder.getState() == 4) {
                List datas = adapter.getData();
                // An empty adapter never starts a load on this path.
                if (datas == null || datas.isEmpty()) {
                    return;
                }
                onLoading();
            }
        }

    }

    static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        final RecyclerLoadMoreHelper helper;
        /**
         * True when the latest onScrolled had dy > 0, meaning the list moved toward its end; loads
         * need this, so settling after scrolling back up does not trigger one.
         */
        boolean isUpScroll = false;

        public LoadMoreScrollListener(RecyclerLoadMoreHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Checked only when scrolling settles, not on every scrolled frame.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            if (helper.moreViewHolder.getState() == 1 || helper.moreViewHolder.getState() == 4) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {

                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    // Compares row indexes. Example: 31 positions over 3 spans gives allItem 10;
                    // last visible position 29 gives row 9, and 9 >= 9 starts a load.
                    int allItem = helper.adapter.getItemCount() / gridLayoutManager.getSpanCount();
                    int lastVisiableid = gridLayoutManager.findLastVisibleItemPosition() / gridLayoutManager.getSpanCount();
                    boolean hasLoad = lastVisiableid >= (allItem - 1);
                    if (hasLoad && isUpScroll)
                        helper.onLoading();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Example: 2 headers, 20 items and 1 footer give 23 positions and a threshold
                    // of 20, so the load starts when position 20, the second-to-last data item, is
                    // visible.
                    boolean hasLoad = linearLayoutManager.findLastVisibleItemPosition() >= helper.adapter.getItemCount() - helper.adapter.getHeadersCount() - helper.adapter.getFootersCount();
                    if (hasLoad && isUpScroll)
                        helper.onLoading();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                isUpScroll = true;
            } else {
                isUpScroll = false;
            }
        }
    }


    private void onLoading() {
        // State is set before the callback, so an onSucceed or onFailed called synchronously
        // inside loadMore is not overwritten.
        moreViewHolder.onLoadingStateChanged(3);
        showMoreView();
        if (loadMoreListener != null) {
            loadMoreListener.loadMore();
        }
    }

    /**
     * isNeedReset true replaces the adapter's list with data and false appends it; hasMore false
     * sets state 5, which neither scrolling nor tapping leaves.
     */
    public void onSucceed(List<T> data, boolean isNeedReset, boolean hasMore) {
        if (isNeedReset) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        if (hasMore) {
            moreViewHolder.onLoadingStateChanged(1);
        } else {
            moreViewHolder.onLoadingStateChanged(5);
        }
        // The footer shows only when the adapter has real items, so an empty result leaves no
        // footer.
        if (isEmpty()) {
            hideMoreView();
        } else {
            showMoreView();
        }
    }

    private boolean isEmpty() {
        return adapter.getRealItemCount() <= 0;
    }

    public void onFailed() {
        // State 4 lets a footer tap or another scroll to the end retry the load.
        moreViewHolder.onLoadingStateChanged(4);
        if (isEmpty()) {
            hideMoreView();
        } else {
            showMoreView();
        }
    }

    /**
     * Hides through ListMoreView and on the root view; INVISIBLE keeps the footer's space in the
     * layout.
     */
    public void hideMoreView() {
        moreViewHolder.hideMoreView();
        moreViewHolder.getLoadMoreView().setVisibility(View.INVISIBLE);
    }

    public void showMoreView() {
        moreViewHolder.showMoreView();
        moreViewHolder.getLoadMoreView().setVisibility(View.VISIBLE);
    }


}
