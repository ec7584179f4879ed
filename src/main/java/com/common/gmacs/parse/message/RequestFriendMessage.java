/*
 * Wraps the single msg_id field read from a JSON message body.
 */
package com.common.gmacs.parse.message;

import org.json.JSONObject;

/**
 * <p>邀请好友消息类
 */
public class RequestFriendMessage {

    public String msgId;

    /**
     * 从json格式的消息体中解析出一个邀请好友实体类
     *
     * @param json json格式的消息体
     * @return RequestFriendMessage
     */
    public static RequestFriendMessage parseFromJson(JSONObject json) {
        // Returns null only for a null json; a missing msg_id gives an empty string, since
        // optString falls back to "".
        RequestFriendMessage requestFriendMessage = null;
        if (json != null) {
            requestFriendMessage = new RequestFriendMessage();
            requestFriendMessage.msgId = json.optString("msg_id");
        }
        return requestFriendMessage;
    }

    @Override
    public String toString() {
        return "RequestFriendMessage{" +
                "msg_id=" + msgId +
                '}';
    }
}
