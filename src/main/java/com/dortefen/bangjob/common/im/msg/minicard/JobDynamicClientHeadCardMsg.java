/*
 * Head-card IM message whose body holds a card name plus data, extra and listTitle JSON objects,
 * parsed from and written back to the same four keys.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.bangjob.common.im.msg.utils.IMCardUtils;
import com.dortefen.client.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头消息卡片
 */
public class JobDynamicClientHeadCardMsg extends BaseIMMessage {

    String cardType;
    JSONObject jsonData;
    JSONObject extra;
    JSONObject listTitle;

    public JobDynamicClientHeadCardMsg(){
        super("job_dynamic_client_head_card");
    }

    @Override
    protected void parseFromJson(JSONObject msgBody) throws JSONException {
        // A missing cardName becomes an empty string, which the chat row treats as no card;
        // missing objects are left null.
        cardType = msgBody.optString("cardName","");
        jsonData = msgBody.optJSONObject("data");
        extra  = msgBody.optJSONObject("extra");
        listTitle = msgBody.optJSONObject("listTitle");
    }

    @Override
    protected void parseToJson(JSONObject msgObj) throws JSONException {
        msgObj.put("cardName",cardType);
        msgObj.put("data",jsonData);
        msgObj.put("extra",extra);
        msgObj.put("listTitle",listTitle);
    }

    @Override
    protected String getDescription() {
        // Falls back to a fixed card-message label when the list title yields no text.
        String desc = IMCardUtils.getDesc(listTitle,message,true);
        return  StringUtils.isNullOrEmpty(desc)? "[卡片消息]":desc;
    }
}
