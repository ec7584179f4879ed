package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位置消息
 */
public class IMLocationMsg extends IMMessage {
    public double mLongitude;
    public double mLatitude;
    public String mAddress;

    public IMLocationMsg() {
        super("location");
    }

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            mLongitude = jsonObject.optDouble("longitude", 0);
            mLatitude = jsonObject.optDouble("latitude", 0);
            mAddress = jsonObject.optString("address");
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("longitude", mLongitude);
            jsonObject.put("latitude", mLatitude);
            jsonObject.put("address", mAddress == null ? "" : mAddress);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getPlainText() {
        return "[位置]";
    }
}
