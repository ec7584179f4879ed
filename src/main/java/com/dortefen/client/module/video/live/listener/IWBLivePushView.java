package com.dortefen.client.module.video.live.listener;

import com.zenvelor.pusherwrapper.IPusherView;

/**
 * 主播推流界面：推流回调之外，还接收美颜、滤镜开关与滤镜切换
 */
public interface IWBLivePushView extends IPusherView {
    void onOpenFilterChanged(boolean isOpen);

    void onFilterChanged(String name);

    void onOpenBeautyChanged(boolean isOpen);
}
