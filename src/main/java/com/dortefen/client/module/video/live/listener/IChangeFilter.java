package com.dortefen.client.module.video.live.listener;

import com.dortefen.client.module.video.live.filter.Filter;

/**
 * 滤镜切换后回调当前选中的滤镜
 */
public interface IChangeFilter {
    void onFilterClickView(Filter filter);
}
