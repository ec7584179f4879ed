package com.dortefen.bangjob.common.operations.video;

import android.text.TextUtils;

/**
 * 运营视频的配置：视频文件名与 md5、是否预下载、投放时间段（毫秒）、指定投放日，以及播放后的图片弹窗
 */
public class OpVideoConfig {
    public String videoName;
    public String md5;
    /** "1" 时预下载 */
    public String preload;
    public long startTime;
    public long endTime;
    /** 指定投放的日期（yyyy-MM-dd），空则每天可播一次 */
    public String targetDay;
    public String dialogPic;
    public String dialogLink;

    public static boolean check(OpVideoConfig config) {
        return config != null && !TextUtils.isEmpty(config.videoName) && !TextUtils.isEmpty(config.md5);
    }

    public boolean isTargetDay() {
        return !TextUtils.isEmpty(targetDay);
    }
}
