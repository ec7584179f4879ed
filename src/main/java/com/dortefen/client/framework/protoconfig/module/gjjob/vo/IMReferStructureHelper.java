package com.dortefen.client.framework.protoconfig.module.gjjob.vo;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 聊天引用信息（refer）与会话信息（sessionInfo）之间的转换
 */
public class IMReferStructureHelper {

    /**
     * 由会话信息json中的邀约（invitation）拼出引用信息 {"invitation":{...}}；
     * 会话信息为空、不是json或没有邀约时返回空串
     */
    public static String getReferStrFromSessionInfo(String sessionInfo) {
        if (TextUtils.isEmpty(sessionInfo)) {
            return "";
        }
        try {
            JSONObject session = new JSONObject(sessionInfo);
            JSONObject invitation = session.optJSONObject("invitation");
            if (invitation == null) {
                return "";
            }
            JSONObject refer = new JSONObject();
            refer.put("invitation", invitation);
            return refer.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
