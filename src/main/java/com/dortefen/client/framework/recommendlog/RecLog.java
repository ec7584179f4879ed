package com.dortefen.client.framework.recommendlog;

import android.text.TextUtils;

import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the recommendation show/click logs. Items that carry no recommendation data were not
 * recommended, so nothing is sent for them.
 */
public final class RecLog {

    private RecLog() {
    }

    public static void traceClickLog(String recommendData, String infoRecommendData, int pos, int behavior) {
        Map<String, String> params = new HashMap<>();
        params.put(RecConst.KProtocol.POS, String.valueOf(pos));
        params.put(RecConst.KProtocol.CLICK_BEHAVIOR, String.valueOf(behavior));
        traceClickLog(recommendData, infoRecommendData, params);
    }

    public static void traceClickLog(String recommendData, String infoRecommendData, Map<String, String> params) {
        trace(RecConst.KProtocol.CLICK_LOG, recommendData, infoRecommendData, params);
    }

    public static void traceShowLog(String recommendData, String infoRecommendData, Map<String, String> params) {
        trace(RecConst.KProtocol.SHOW_LOG, recommendData, infoRecommendData, params);
    }

    private static void trace(String type, String recommendData, String infoRecommendData, Map<String, String> params) {
        if (TextUtils.isEmpty(recommendData) && TextUtils.isEmpty(infoRecommendData)) {
            return;
        }
        Map<String, String> content = new HashMap<>();
        if (params != null) {
            content.putAll(params);
        }
        content.put(RecConst.NetProtocol.RECOMMEND_DATA, recommendData == null ? "" : recommendData);
        content.put(RecConst.NetProtocol.INFO_RECOMMEND_DATA, infoRecommendData == null ? "" : infoRecommendData);
        ZCMTrace.traceMap(null, type, content.get(RecConst.KProtocol.POS), content);
    }
}
