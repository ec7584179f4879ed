/*
 * Models the received interview-video card, message type job_card_4, as flat top-level JSON keys.
 * parseFromJson and parseToJson use the same key set, mapping action_h5_url, action_pc_url,
 * action_url, bDynamicAction and title to the camel-case fields.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class IMAIInterRoomMessage extends BaseIMMessage {

    private String content;

    private String actionH5Url;

    private String actionPCUrl;

    private String actionUrl;

    private String deliverid;

    /**
     * Public, like reportCardGray and cardTitle, so they are read without getters; only content
     * and deliverid have accessors.
     */
    public String dynamicAction;

    public int reportCardGray;

    public String cardTitle;

    @Override
    protected String getDescription() {
        return "[收到面试视频]";
    }

    public IMAIInterRoomMessage() {
        super("job_card_4");
    }

    /**
     * optString turns missing keys into empty strings rather than null, and reportCardGray falls
     * back to 0, so a sparse payload still parses.
     */
    @Override
    protected void parseFromJson(JSONObject jsonObject) throws JSONException {
        content = jsonObject.optString("content");
        deliverid = jsonObject.optString("deliverid");
        actionH5Url = jsonObject.optString("action_h5_url");
        actionPCUrl = jsonObject.optString("action_pc_url");
        actionUrl = jsonObject.optString("action_url");
        dynamicAction = jsonObject.optString("bDynamicAction");
        reportCardGray = jsonObject.optInt("reportCardGray", 0);
        cardTitle = jsonObject.optString("title");
    }

    @Override
    protected void parseToJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("content", content);
        jsonObject.put("action_h5_url", actionH5Url);
        jsonObject.put("action_pc_url", actionPCUrl);
        jsonObject.put("action_url", actionUrl);
        jsonObject.put("deliverid", deliverid);
        jsonObject.put("bDynamicAction", dynamicAction);
        jsonObject.put("reportCardGray", reportCardGray);
        jsonObject.put("title", cardTitle);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeliverid() {
        return deliverid;
    }

    public void setDeliverid(String deliverid) {
        this.deliverid = deliverid;
    }
}
