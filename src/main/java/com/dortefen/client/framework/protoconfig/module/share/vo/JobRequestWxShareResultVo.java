package com.dortefen.client.framework.protoconfig.module.share.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 职位分享的内容及分享任务的奖励信息
 */
public class JobRequestWxShareResultVo implements Serializable {
    private String title;
    private String shareUrl;
    private String picUrl;
    private String desc;
    private int coincode;
    private String missiontitle;
    private String missionmsg;
    public List<ShareOption> shareOptionList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCoincode() {
        return coincode;
    }

    public void setCoincode(int coincode) {
        this.coincode = coincode;
    }

    public String getMissiontitle() {
        return missiontitle;
    }

    public void setMissiontitle(String missiontitle) {
        this.missiontitle = missiontitle;
    }

    public String getMissionmsg() {
        return missionmsg;
    }

    public void setMissionmsg(String missionmsg) {
        this.missionmsg = missionmsg;
    }
}
