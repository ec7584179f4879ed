package com.dortefen.client.framework.protoconfig.module.font.vo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 自定义字体：字体key与下载地址
 */
public class FontBean implements Serializable {
    public String fontKey;
    public String fontUrl;

    public FontBean() {
    }

    public FontBean(String fontKey, String fontUrl) {
        this.fontUrl = fontUrl;
        this.fontKey = fontKey;
    }

    public String getFontKey() {
        return fontKey;
    }

    public void setFontKey(String fontKey) {
        this.fontKey = fontKey;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    /**
     * 从含fontData的json中解析，缺失时两项为空
     */
    public static FontBean parse(JSONObject msg) {
        FontBean bean = new FontBean();
        if (msg == null) {
            return bean;
        }
        JSONObject fontData = msg.optJSONObject("fontData");
        if (fontData != null) {
            bean.fontKey = fontData.optString("fontKey");
            bean.fontUrl = fontData.optString("fontUrl");
        }
        return bean;
    }
}
