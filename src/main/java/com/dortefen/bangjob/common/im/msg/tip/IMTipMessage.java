package com.dortefen.bangjob.common.im.msg.tip;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本方插入的提示消息（zcm_tip）：tip 为 html 文本，tipType 决定点击动作（见 TipItemViewGen）
 */
public class IMTipMessage extends BaseIMMessage {

    private String tip;
    private int tipType;

    public IMTipMessage() {
        super("zcm_tip");
    }

    @Override
    protected void parseFromJson(JSONObject jsonObject) throws JSONException {
        tip = jsonObject.optString("tip");
        tipType = jsonObject.optInt("tipType");
    }

    @Override
    protected void parseToJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("tip", tip);
        jsonObject.put("tipType", tipType);
    }

    @Override
    protected String getDescription() {
        return tip;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getType() {
        return tipType;
    }

    public void setType(int type) {
        this.tipType = type;
    }
}
