package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.message.RequestFriendMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请好友消息
 */
public class IMReqFriendMsg extends IMMessage {
    public RequestFriendMessage requestFriendMessage;

    public IMReqFriendMsg() {
        super("req_friend");
    }

    @Override
    public void decode(JSONObject jsonObject) {
        requestFriendMessage = RequestFriendMessage.parseFromJson(jsonObject);
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("msg_id", requestFriendMessage == null ? "" : requestFriendMessage.msgId);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getPlainText() {
        return "[好友请求]";
    }
}
