package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音视频通话记录消息。callType：1 语音，2 视频；finalState：0 取消，1 拒绝，2 未接听，3 已接通
 */
public class IMCallMsg extends IMMessage {
    public int callType;
    public int finalState;
    public int durationInSeconds;

    public IMCallMsg() {
        super("call");
    }

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            callType = jsonObject.optInt("call_type");
            finalState = jsonObject.optInt("final_state");
            durationInSeconds = jsonObject.optInt("duration");
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("call_type", callType);
            jsonObject.put("final_state", finalState);
            jsonObject.put("duration", durationInSeconds);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getPlainText() {
        return callType == 2 ? "[视频通话]" : "[语音通话]";
    }
}
