package com.dortefen.client.module.video.live.vo;

import java.util.Date;

/**
 * 预约直播选中的开播时间
 */
public class LiveTimeVo {
    public Date startDate;
    public String timeStr;

    @Override
    public String toString() {
        return "LiveTimeVo{startDate=" + startDate + ", timeStr='" + timeStr + "'}";
    }
}
