package com.dortefen.client.framework.base.loadrecyclerview;

/**
 * 列表滑到底部或点击"加载更多"时请求下一页
 */
public interface ILoadMore {
    void loadMore();
}
