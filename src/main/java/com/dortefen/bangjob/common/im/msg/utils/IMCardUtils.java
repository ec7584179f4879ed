/*
 * Chooses the summary text for a card message from its JSON content by direction: the "sender" key
 * when the local user sent it, otherwise "receiver". A fixed sent or received phrase is the
 * fallback.
 */
package com.dortefen.bangjob.common.im.msg.utils;

import android.text.TextUtils;

import com.common.gmacs.parse.message.Message;

import org.json.JSONObject;

public class IMCardUtils {

    public static String getDesc(JSONObject content, Message message, boolean isSupport) {
        String desc = "";
        if (content == null) {
            return desc;
        }
        // The message must be non-null here whenever content is non-null, since its direction is
        // read without a check.
        desc = content.optString(message.isSentBySelf ? "sender" : "receiver");
        if (TextUtils.isEmpty(desc)) {
            // With isSupport true, a missing or empty key returns an empty string instead of the
            // fallback phrase.
            if (isSupport) {
                return "";
            } else if (message.isSentBySelf) {
                desc = "您发送了一条消息";
            } else {
                desc = "您收到了一条消息";
            }
        }
        return desc;
    }
}
