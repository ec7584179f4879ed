/*
 * Builds a JobPushTipsVo from a push message's JSON text. The title and url come from an "extend"
 * entry that holds JSON as a string, and desc comes from the body of the "alert" object. Any parse
 * error is printed and a partly filled object is returned instead of null.
 */
package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

public class JobPushTipsVo {
    public String desc;
    public String title;
    public String url;

    public static JobPushTipsVo parseJobPushTipsVo(String messageContent) {
        JobPushTipsVo jobPushTipsVo = new JobPushTipsVo();
        try {
            JSONObject jsonObject = new JSONObject(messageContent);
            if (jsonObject.has("extend")) {
                // "extend" is read as a string and parsed a second time, so it must contain JSON
                // text rather than a nested object.
                String extendObjStr = jsonObject.getString("extend");
                JSONObject extendObject = new JSONObject(extendObjStr);
                if (extendObject.has("url")) {
                    jobPushTipsVo.url = extendObject.getString("url");
                }
                if (extendObject.has("tipsTitle")) {
                    jobPushTipsVo.title = extendObject.getString("tipsTitle");
                }
            }
            if (jsonObject.has("alert")) {
                JSONObject alertObj = jsonObject.getJSONObject("alert");
                if (alertObj.has("body")) {
                    jobPushTipsVo.desc = alertObj.getString("body");
                }
            }
        } catch (Exception e) {
            // Fields set before the failure keep their values, and keys that are missing leave
            // their fields null.
            e.printStackTrace();
        }
        return jobPushTipsVo;
    }
}
