package com.dortefen.loginsdk.model;

import org.json.JSONObject;

/**
 * 通行证结果里附带的客户端展示指令（data.action）
 */
public class ActionBean {
    /** 2 表示由客户端以卡片展示结果提示 */
    private int tipDisplayType;
    /** 1 表示卡片上显示联系客服 */
    private int cardBtnType;
    private String servicePresetMsg;

    public static ActionBean from(JSONObject json) {
        if (json == null) {
            return null;
        }
        ActionBean bean = new ActionBean();
        bean.tipDisplayType = json.optInt("tipDisplayType");
        bean.cardBtnType = json.optInt("cardBtnType");
        bean.servicePresetMsg = json.optString("servicePresetMsg");
        return bean;
    }

    public int getTipDisplayType() {
        return tipDisplayType;
    }

    public int getCardBtnType() {
        return cardBtnType;
    }

    public String getServicePresetMsg() {
        return servicePresetMsg;
    }

    @Override
    public String toString() {
        return "ActionBean{tipDisplayType=" + tipDisplayType + ", cardBtnType=" + cardBtnType + "}";
    }
}
