package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 分享简历的内容：标题、描述、图片和各渠道的分享地址
 */
public class JobShareResumeVo implements Serializable {
    public String title;
    public String desc;
    public String picUrl;
    public String shareUrl;
    public String qqshareUrl;
    public String shareCopyLink;

    public JobShareResumeVo(JSONObject json) {
        if (json != null) {
            title = json.optString("title");
            desc = json.optString("desc");
            picUrl = json.optString("picUrl");
            shareUrl = json.optString("shareUrl");
            qqshareUrl = json.optString("qqshareUrl");
            shareCopyLink = json.optString("shareCopyLink");
        }
    }
}
