package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本消息
 */
public class IMTextMsg extends IMMessage {
    public String mMsg;

    public IMTextMsg() {
        super("text");
    }

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            mMsg = jsonObject.optString("msg");
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("msg", mMsg == null ? "" : mMsg);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getPlainText() {
        return mMsg == null ? "" : mMsg;
    }
}
