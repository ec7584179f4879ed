/*
 * Wire-level message of type zp_exchange_contact_card that carries a guide card. parseFromJson
 * reads the card fields from the message JSON and parseToJson writes them back. getDescription
 * picks the text shown for the message in a list, choosing it by whether the current user sent the
 * message.
 */
package com.dortefen.bangjob.common.im.msg.guide;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class IMGuideMsg extends BaseIMMessage {
    public static final String MSG_TYPE = "zp_exchange_contact_card";

    @SerializedName("button")
    public JSONObject button; //按钮
    @SerializedName("title")
    public String title;    //卡片标题（文本）
    @SerializedName("desc")
    public String desc; //卡片@列表描述（文本）
    @SerializedName("bizID")
    public String bizID; // 触发原因，表示是哪一个功能的消息卡片
    @SerializedName("listTitle")
    public JSONObject listTitle; //显示在列表中的描述
    @SerializedName("track")
    public String track; //消息卡片埋点


    public IMGuideMsg() {
        super(MSG_TYPE);
    }

    @Override
    protected void parseFromJson(JSONObject json) throws JSONException {
        // optString gives an empty string for a missing key, while optJSONObject gives null. So
        // after parsing, button and listTitle may be null but the string fields are not.
        title = json.optString("title");
        desc = json.optString("desc");
        button = json.optJSONObject("button");
        bizID = json.optString("bizID");
        listTitle = json.optJSONObject("listTitle");
        track = json.optString("track");
    }

    @Override
    protected void parseToJson(JSONObject json) throws JSONException {
        if (button != null)
            json.put("button", button);
        json.put("title", title);
        json.put("desc", desc);
        json.put("bizID", bizID);
        json.put("track", track);
        json.put("listTitle", listTitle);
    }

    @Override
    protected String getDescription() {
        if (listTitle != null) {
            // Example: with listTitle {"sender":"A","receiver":"B"}, the sender sees A and the
            // receiver sees B. An empty or missing entry falls back to the fixed reminder text.
            String key = message.isSentBySelf ? "sender" : "receiver";
            String text = listTitle.optString(key);
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return "您收到一个提醒";
    }
}
