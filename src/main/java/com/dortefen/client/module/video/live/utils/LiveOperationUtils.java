package com.dortefen.client.module.video.live.utils;

import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.video.live.vo.LiveConfigInfoVo;

/**
 * 直播运营配置：开播页提示、离开弹窗文案与开播时间
 */
public class LiveOperationUtils {
    // 直播配置下发后的事件，附带 LiveConfigInfoVo
    public static final String JOB_LIVE_OPERATION_TIP_INFO = "job_live_operation_tip_info";
    private static final String KEY_CREATE_LIVE_TIME = "key_live_create_time";

    // 配置下发了直播中结束弹窗时使用配置文案
    public static boolean isShowLiveingDialog(LiveConfigInfoVo vo) {
        return vo != null && vo.livingDialog != null;
    }

    // 配置下发了开播页离开弹窗时才弹窗挽留，否则直接离开
    public static boolean isShowEnterDialog(LiveConfigInfoVo vo) {
        return vo != null && vo.enterDialog != null;
    }

    public static void saveCreateLiveTime(String beginTimeInMS) {
        SpManager.getSP().setString(KEY_CREATE_LIVE_TIME, beginTimeInMS);
    }
}
