/*
 * Serializes collected list items into the JSON array string sent as a trace-log report. Each bean
 * becomes an object holding pagetype and pid, with tabIndex and contenttype added only when
 * present. Its body is either the bean's own signJson or one assembled from its id, slot, source,
 * position and time fields. A throw while building any entry discards the whole batch.
 */
package com.dortefen.zpb.resume.search.log.datacollect;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.resume.search.log.ZpbInfoCollectionBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ZpbCollectUtils {

    /**
     * 构造上报的content数据
     *
     * @param data 待上传的数据
     * @return 上报内容的JSON数组字符串，出错或无数据时为空串
     */
    public static String buildContent(List<ZpbInfoCollectionBean> data) {
        if (data == null || data.isEmpty()) {
            return "";
        } else {
            //构造数据
            try {
                final JSONArray infoArray = new JSONArray();
                for (ZpbInfoCollectionBean bean : data) {
                    final JSONObject logObj = new JSONObject();

                    logObj.put("pagetype", bean.pagetype);
                    logObj.put("pid", bean.pid);

                    //tabIndex may be an empty string, so only put it when it is not empty
                    if (!StringUtils.isEmpty(bean.tabIndex)) {
                        logObj.put("tabIndex", bean.tabIndex);
                    }
                    if (!StringUtils.isEmpty(bean.contenttype)) {
                        logObj.put("contenttype", bean.contenttype);
                    }

                    // body字段
                    final JSONObject bodyObj;
                    // A bean carrying signJson sends that object itself as the body, and no
                    // infoid, slot or action keys are added to it.
                    if (bean.signJson != null) {
                        bodyObj = bean.signJson;
                    } else {
                        bodyObj = new JSONObject();
                        bodyObj.put("infoid", bean.infoId);
                        bodyObj.put("slot", bean.slot);
                        bodyObj.put("tjfrom", bean.tjfrom);
                        // Every assembled body is labelled with the action "stay", whatever the
                        // bean holds.
                        bodyObj.put("action", "stay");
                        bodyObj.put("finalCp", bean.finalCp);
                        // The list position goes under "index", and the bean's time value goes
                        // under the key "data".
                        bodyObj.put("index", bean.position);
                        bodyObj.put("data", bean.time);

                        // The optional keys below are written only when non-empty, so empty
                        // strings never reach the report.
                        if (!StringUtils.isEmpty(bean.traceLogExt)) {
                            bodyObj.put("traceLogExt", bean.traceLogExt);
                        }

                        if (!StringUtils.isEmpty(bean.seriesid)) {
                            bodyObj.put("seriesid", bean.seriesid);
                        }

                        if (!StringUtils.isEmpty(bean.resumeid)) {
                            bodyObj.put("resumeid", bean.resumeid);
                        }

                        if (!StringUtils.isEmpty(bean.cuid)) {
                            bodyObj.put("cuid", bean.cuid);
                        }

                        // Writes infoid again only when it is non-empty, after the unconditional
                        // put above. For example, a bean with pagetype "p1", pid "9", an empty
                        // tabIndex and no signJson yields
                        // [{"pagetype":"p1","pid":"9","body":{...,"action":"stay",...}}].
                        if (!StringUtils.isEmpty(bean.infoId)) {
                            bodyObj.put("infoid", bean.infoId);
                        }

                    }
                    logObj.put("body", bodyObj);
                    infoArray.put(logObj);
                }

                return infoArray.toString();
            } catch (Throwable e) {
                // Catching Throwable also covers errors, and control then falls through to the
                // empty-string return below.
                Logger.e(e);
            }
        }
        return "";
    }
}
