package com.dortefen.client.module.video.live.listener;

import com.dortefen.client.module.video.live.filter.Filter;

/**
 * 滤镜面板选中某个滤镜
 */
public interface OnLiveSelectFilterListener {
    void onEffectClick(Filter filter);
}
