package com.dortefen.bangjob.common.webapm;

import android.app.Activity;

import com.dortefen.bangjob.common.utils.javascript.JavaScriptUtils;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.zp.dataanalysis.WebPageRenderStatistic;

import java.util.HashMap;
import java.util.Map;

/**
 * H5获取容器初始化耗时
 */
public class WebApmHandler {

    public static void collectVesselInitTime(Activity activity, JavaScriptUtils javaScriptUtils, JSCmdReq jsCmdReq) {
        Map<String, String> data = WebPageRenderStatistic.getInstance().getWebVesselInitDataAndRemove(activity);
        String result = JsonUtils.toJson(data == null ? new HashMap<String, String>() : data);
        javaScriptUtils.sendCmdToWebPage(jsCmdReq.getSessionId(), result);
    }
}
