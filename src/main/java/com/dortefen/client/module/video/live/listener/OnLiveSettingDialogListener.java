package com.dortefen.client.module.video.live.listener;

import com.dortefen.client.module.video.live.vo.LiveInfoVo;

/**
 * 直播设置弹窗：开播成功或预约成功
 */
public interface OnLiveSettingDialogListener {
    void startLive(LiveInfoVo liveInfo);

    void bookSuccess();
}
