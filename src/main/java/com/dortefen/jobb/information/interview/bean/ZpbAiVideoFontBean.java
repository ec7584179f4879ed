/*
 * Holds a font key and a font URL, set directly or built by parse from a JSON message. parse reads
 * both values from a nested fontData object, and it returns a bean even when that object is
 * missing or malformed.
 */
package com.dortefen.jobb.information.interview.bean;

import org.json.JSONObject;

public class ZpbAiVideoFontBean {

    private String fontKey = "";
    private String fontUrl = "";

    public ZpbAiVideoFontBean() {
    }

    public ZpbAiVideoFontBean(String key, String url) {
        this.fontKey = key;
        this.fontUrl = url;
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
     * Both fields stay empty strings when fontData is absent, and optString gives an empty string
     * for a missing key. If fontData is not an object, or msg is null, the exception is caught and
     * the bean keeps its defaults.
     */
    public static ZpbAiVideoFontBean parse(JSONObject msg) {
        ZpbAiVideoFontBean bean = new ZpbAiVideoFontBean();
        try {
            if (msg.has("fontData")) {
                JSONObject fontData = msg.getJSONObject("fontData");
                bean.fontKey = fontData.optString("fontKey");
                bean.fontUrl = fontData.optString("fontUrl");
            }
        } catch (Exception ignore) {
        }
        return bean;
    }

    @Override
    public String toString() {
        return "FontBean{" +
                "fontKey='" + fontKey + '\'' +
                ", fontUrl='" + fontUrl + '\'' +
                '}';
    }
}
