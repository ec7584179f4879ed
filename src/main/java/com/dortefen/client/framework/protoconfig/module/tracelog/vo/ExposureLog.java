package com.dortefen.client.framework.protoconfig.module.tracelog.vo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 列表曝光上报配置，随列表接口下发在 "traceLog" 中
 */
public class ExposureLog implements Serializable {
    public String pagetype;
    public String targeturl;
    public String pid;
    /** 上报周期（毫秒），也作最短曝光时长 */
    public int time;
    public int open;

    public boolean isOpen() {
        return open == 1;
    }

    /**
     * 是否开启上报
     */
    public boolean getOpen() {
        return isOpen();
    }

    /**
     * 从列表接口的结果中读取，没有配置时返回null
     */
    public static ExposureLog parse(JSONObject result) {
        if (result == null) {
            return null;
        }
        JSONObject obj = result.optJSONObject("traceLog");
        if (obj == null) {
            return null;
        }
        ExposureLog log = new ExposureLog();
        log.pagetype = obj.optString("pagetype");
        log.targeturl = obj.optString("targeturl");
        log.pid = obj.optString("pid");
        log.time = obj.optInt("time");
        log.open = obj.optInt("open");
        return log;
    }
}
