/*
 * Callback interface with one method, loadMore, that a page implements to load further content.
 */
package com.dortefen.client.module.boss.community.view.widgets;

/**
 * 页面加载更多操作，回调接口
 */

public interface ILoadMore {
    void loadMore();
}
