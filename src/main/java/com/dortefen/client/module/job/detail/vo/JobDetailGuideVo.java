package com.dortefen.client.module.job.detail.vo;

import org.json.JSONObject;

/**
 * 职位详情页引导弹窗数据
 */
public class JobDetailGuideVo {
    public String infoId;
    public boolean show;
    public String title;
    public String btnTitle;
    public String businessType;
    public String firstContent;
    public String secondContent;
    public String thirdContent;

    public boolean isShow() {
        return show;
    }

    public static JobDetailGuideVo parseJsonObject(JSONObject json, String infoId) {
        JobDetailGuideVo vo = new JobDetailGuideVo();
        vo.infoId = infoId;
        if (json == null) return vo;
        vo.show = json.optBoolean("isShow");
        vo.title = json.optString("title");
        vo.btnTitle = json.optString("btnTitle");
        vo.businessType = json.optString("businessType");
        vo.firstContent = json.optString("firstContent");
        vo.secondContent = json.optString("secondContent");
        vo.thirdContent = json.optString("thirdContent");
        return vo;
    }
}
