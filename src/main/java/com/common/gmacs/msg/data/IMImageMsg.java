package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息
 */
public class IMImageMsg extends IMMessage {
    public String mUrl;
    public String mLocalUrl;
    public String mWidth;
    public String mHeight;

    public IMImageMsg() {
        super("image");
    }

    public String getNetworkPath() {
        return mUrl;
    }

    public String getLocalPath() {
        return mLocalUrl;
    }

    public int getWidth() {
        return toInt(mWidth);
    }

    public int getHeight() {
        return toInt(mHeight);
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : (int) Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            mUrl = jsonObject.optString("url");
            mLocalUrl = jsonObject.optString("local_url");
            mWidth = jsonObject.optString("width");
            mHeight = jsonObject.optString("height");
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("url", mUrl == null ? "" : mUrl);
            jsonObject.put("local_url", mLocalUrl == null ? "" : mLocalUrl);
            jsonObject.put("width", mWidth == null ? "" : mWidth);
            jsonObject.put("height", mHeight == null ? "" : mHeight);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getPlainText() {
        return "[图片]";
    }
}
