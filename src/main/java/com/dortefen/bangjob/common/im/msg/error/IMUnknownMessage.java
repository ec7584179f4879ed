/*
 * Holds an incoming IM message that this client cannot render, and turns it into tip text.
 * parseFromJson keeps the raw JSON, records the real type and a trace event, then reads an
 * optional custom tip nested in the payload. getDescription returns that tip or a fixed
 * placeholder. UnknownMessageConverter reads both the description and the type field.
 */
package com.dortefen.bangjob.common.im.msg.error;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前版本无法识别的消息，向用户展示提示文案
 */
public class IMUnknownMessage extends BaseIMMessage {

    private String unknowMsg = "";

    public String type = "";

    private JSONObject originMsg;

    public IMUnknownMessage() {
        super("zcm_error");
    }

    @Override
    protected void parseFromJson(JSONObject json) throws JSONException {
        originMsg = json;
        try {
            // The detailed trace needs both the JSON and the inherited message, whose refer and
            // peer info it reads; otherwise only the bare event is traced.
            if (json != null && message != null) {
                type = json.optString("type", "zcm_error");
                ZCMTrace.trace(PageInfo.get(this), "zcm_im_unknown_msg", type, json.toString(), message.getRefer(), message.getTalkOtherUserInfo().toString());
            } else {
                ZCMTrace.trace(PageInfo.get(this), "zcm_im_unknown_msg", "zcm_error");
            }
            // tipMsg holds a JSON string, so it is parsed a second time to reach zcm_alert. Any
            // failure here is swallowed, and unknowMsg keeps its empty default.
            unknowMsg = new JSONObject(json.optString("tipMsg")).optString("zcm_alert", "");
        } catch (Exception ignore) {

        }
        IMLog.log("[IMErrorMessage] parseFromJson json :" + json);
    }

    @Override
    protected void parseToJson(JSONObject json) throws JSONException {
    }

    @Override
    protected String getDescription() {
        if (!StringUtils.isNullOrEmpty(unknowMsg)) {
            return unknowMsg;
        }
        return "【当前版本暂不支持该消息展示】";
    }
}
