package com.dortefen.client.module.video.live.report;

import com.dortefen.client.core.utils.JsonUtils;

import java.io.Serializable;

/**
 * 直播上报数据，toString 为上报的json
 */
public class LiveBaseReportModel implements Serializable {
    public String channel_id;

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
