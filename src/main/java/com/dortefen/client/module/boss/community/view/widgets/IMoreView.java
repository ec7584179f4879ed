package com.dortefen.client.module.boss.community.view.widgets;

import android.view.ViewGroup;

/**
 * 加载更多UI相关
 */
public interface IMoreView {
    //正常状态
    int STATE_NORMAL = 1;
    //准备状态
    int STATE_PULLING = 2;
    //正在加载
    int STATE_LOADING = 3;
    //加载失败
    int STATE_LOAD_FAIL = 4;
    //没有更多
    int STATE_NO_MORE = 5;

    /**
     * 加载更多，加载状态变化，通知ui变化
     *
     * @param loadingState 状态
     */
    void onLoadingStateChanged(int loadingState);

    /**
     * 触发加载更多，有助于页面中独立使用
     */
    void onLoadMore();

    /**
     * 获取加载更多的View
     */
    ViewGroup getLoadMoreView();
}
