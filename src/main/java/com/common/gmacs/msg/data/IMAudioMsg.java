package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音消息，时长以秒计
 */
public class IMAudioMsg extends IMMessage {
    public String mUrl;
    public String mLocalUrl;
    public long mDuration;

    public IMAudioMsg() {
        super("audio");
    }

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            mUrl = jsonObject.optString("url");
            mLocalUrl = jsonObject.optString("local_url");
            mDuration = jsonObject.optLong("duration");
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("url", mUrl == null ? "" : mUrl);
            jsonObject.put("local_url", mLocalUrl == null ? "" : mLocalUrl);
            jsonObject.put("duration", mDuration);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getPlainText() {
        return "[语音]";
    }
}
