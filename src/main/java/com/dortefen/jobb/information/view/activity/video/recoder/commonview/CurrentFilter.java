package com.dortefen.jobb.information.view.activity.video.recoder.commonview;

import org.json.JSONObject;

/**
 * 当前生效的滤镜特效
 */
public class CurrentFilter {
    private JSONObject effectJson;
    private String effectname;

    public JSONObject getEffectJson() {
        return effectJson;
    }

    public void setEffectJson(JSONObject effectJson) {
        this.effectJson = effectJson;
    }

    public String getEffectname() {
        return effectname;
    }

    public void setEffectname(String effectname) {
        this.effectname = effectname;
    }
}
