package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提示消息
 */
public class IMTipMsg extends IMMessage {
    public String mText;

    public IMTipMsg() {
        super("tip");
    }

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            mText = jsonObject.optString("text");
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("text", mText == null ? "" : mText);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getPlainText() {
        return mText == null ? "" : mText;
    }
}
