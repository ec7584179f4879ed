/*
 * IM message body for dynamic template cards, registered under the type string passed to the base
 * constructor. parseFromJson and parseToJson map the same four keys, so a parsed message
 * serializes back under the same names.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.bangjob.common.im.msg.utils.IMCardUtils;
import com.dortefen.client.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JobDynamicClientCardMsg extends BaseIMMessage {
    /**
     * 卡片模板名称
     */
    public String cardType;
     /**
     * 卡片文本 listTitle
     */
    JSONObject listTitle;

    /**
     * 卡片内容数据
     */
    JSONObject jsonData;

    /**
     * 额外数据
     */
    JSONObject extra;

    public JobDynamicClientCardMsg() {
        super("job_dynamic_client_card");
    }

    @Override
    protected void parseFromJson(JSONObject json) throws JSONException {
        // optString gives an empty card name when the key is missing, and optJSONObject gives null
        // when a key is missing or is not an object.
        cardType = json.optString("cardName", "");
        jsonData = json.optJSONObject("data");
        extra = json.optJSONObject("extra");
        listTitle = json.optJSONObject("listTitle");
    }

    @Override
    protected void parseToJson(JSONObject json) throws JSONException {
        // put with a null value removes the key, so absent objects stay absent after a round trip.
        json.put("cardName", cardType);
        json.put("data", jsonData);
        json.put("extra", extra);
        json.put("listTitle", listTitle);
    }

    @Override
    protected String getDescription() {
        String description = IMCardUtils.getDesc(listTitle,message,true);
        // A null or empty description from IMCardUtils falls back to the fixed label.
        return StringUtils.isNullOrEmpty(description) ? "[卡片消息]" : description;
    }

}
