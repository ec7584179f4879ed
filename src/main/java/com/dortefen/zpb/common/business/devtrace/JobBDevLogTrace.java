/*
 * Sends developer monitoring events. It puts the action under the "business" key, merges in
 * optional extras, serialises them to JSON as ex1, and posts the event through ZpTrace, naming the
 * page after the class of obj.
 */
package com.dortefen.zpb.common.business.devtrace;

import android.text.TextUtils;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 开发者语句内埋点，埋点标识：zpb_tech_monitor_at
 **/
public class JobBDevLogTrace {
    public static final String DEVELOPER_BUS_KEY = "business";
    public static final String ACTION_TYPE_KEY = "zpb_tech_monitor_at";
    public static final String PAGE_TRACE_KEY = "zp_b_tech_pt";

    /**
     * This instance method delegates to the static form with no extras.
     */
    public void trace(Object obj, String action) {
        trace(obj, action, null);
    }

    public static void trace(final Object obj, final String action, Map<String, Object> map) {
        // The call returns without tracing when obj is null, the action is empty, or no class name
        // can be found.
        if (obj == null || TextUtils.isEmpty(action) || TextUtils.isEmpty(PageInfo.getClassName(obj))) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(action)) {
            param.put(DEVELOPER_BUS_KEY, action);
        }
        if (null != map) {
            // Extras are merged after the action, so a "business" entry in map replaces the action
            // value.
            param.putAll(map);
        }
        String ex1 = JsonUtils.toJson(param);
        ZpTrace.build(new ITracePage() {
            @Override
            public String getTracePageName() {
                // The page name is computed when ZpTrace asks for it, from the same object.
                return PageInfo.getClassName(obj);
            }
        }, ACTION_TYPE_KEY, PAGE_TRACE_KEY).withEx1(ex1).trace();
    }
}
