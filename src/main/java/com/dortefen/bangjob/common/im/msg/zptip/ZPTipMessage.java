package com.dortefen.bangjob.common.im.msg.zptip;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端下发的提示消息（zp_tip）：content 中的 {i} 由 format[i] 的 linkText 替换并可点击，
 * content 为空时显示 hintText
 */
public class ZPTipMessage extends BaseIMMessage {

    public String content;
    public String hintText;
    public JSONArray format;
    public String bizparam;

    public ZPTipMessage() {
        super("zp_tip");
    }

    @Override
    protected void parseFromJson(JSONObject jsonObject) throws JSONException {
        content = jsonObject.optString("content");
        hintText = jsonObject.optString("hintText");
        format = jsonObject.optJSONArray("format");
        bizparam = jsonObject.optString("bizparam");
    }

    @Override
    protected void parseToJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("content", content);
        jsonObject.put("hintText", hintText);
        jsonObject.put("format", format);
        jsonObject.put("bizparam", bizparam);
    }

    @Override
    protected String getDescription() {
        return hintText;
    }
}
