package com.dortefen.client.module.job.detail.vo;

import org.json.JSONObject;

/**
 * 精准推荐弹窗内容
 */
public class JobPrecisePointVo {
    public String title;
    public String text;
    public String buttonText;

    public static JobPrecisePointVo parseJsonObject(JSONObject json) {
        JobPrecisePointVo vo = new JobPrecisePointVo();
        if (json == null) return vo;
        vo.title = json.optString("title");
        vo.text = json.optString("text");
        vo.buttonText = json.optString("buttonText");
        return vo;
    }
}
