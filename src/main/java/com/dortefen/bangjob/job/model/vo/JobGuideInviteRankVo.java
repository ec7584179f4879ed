package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 邀约成功后的邀约红包/排名引导：标题、内容和跳转地址
 */
public class JobGuideInviteRankVo implements Serializable {
    public String title;
    public String content;
    public String btnText;
    public String url;

    public static JobGuideInviteRankVo parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        JobGuideInviteRankVo vo = new JobGuideInviteRankVo();
        vo.title = json.optString("title");
        vo.content = json.optString("content");
        vo.btnText = json.optString("btnText");
        vo.url = json.optString("url");
        return vo;
    }
}
