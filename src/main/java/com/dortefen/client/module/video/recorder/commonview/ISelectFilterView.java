package com.dortefen.client.module.video.recorder.commonview;

/**
 * 滤镜选择回调
 */
public interface ISelectFilterView {

    void onFilterClickView(Filter filter);
}
