package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 邀约面试的结果：邀约码与提示、喵币扣费结果、会话信息和邀约红包引导
 */
public class JobRequestInviteResultVo implements Serializable {
    /**
     * 给 H5 回传的结果码，-1 为失败
     */
    public int code;
    /**
     * 1 为已邀约
     */
    public int isinvited;
    public String mSessionInfo;
    /**
     * 邀约成功的提示标题和内容
     */
    public String title;
    public String content;
    /**
     * 邀约后进入聊天的对方 id
     */
    public String toChatId;
    /**
     * "1" 时打开聊天页显示心动动画
     */
    public String showHeartbeatImg;
    public String jobHeartbeatDesc;

    private String ruserid;
    private int invitecode;
    private String invitemsg;
    /**
     * 1 扣费成功，-1 喵币不足
     */
    private int coincode;
    private String coinmsg;
    private String cointitle;
    private int iscard;
    /**
     * 1 为首次展示喵币弹窗
     */
    private int isshow;
    private String mversion;
    private String operationsid;
    private String operationsurl;
    private JobGuideInviteRankVo jobGuideInviteRankVo;

    public static JobRequestInviteResultVo parse(JSONObject json) {
        JobRequestInviteResultVo vo = new JobRequestInviteResultVo();
        if (json == null) {
            return vo;
        }
        vo.isinvited = json.optInt("isinvited");
        vo.mSessionInfo = json.optString("sessionInfo");
        vo.title = json.optString("title");
        vo.content = json.optString("content");
        vo.toChatId = json.optString("toChatId");
        vo.showHeartbeatImg = json.optString("showHeartbeatImg");
        vo.jobHeartbeatDesc = json.optString("jobHeartbeatDesc");
        vo.ruserid = json.optString("ruserid");
        vo.coincode = json.optInt("coincode");
        vo.coinmsg = json.optString("coinmsg");
        vo.cointitle = json.optString("cointitle");
        vo.iscard = json.optInt("iscard");
        vo.isshow = json.optInt("isshow");
        vo.mversion = json.optString("mversion");
        vo.operationsid = json.optString("operationsid");
        vo.operationsurl = json.optString("operationsurl");
        vo.jobGuideInviteRankVo = JobGuideInviteRankVo.parse(json.optJSONObject("jobGuideInviteRank"));
        return vo;
    }

    public String getRuserid() {
        return ruserid;
    }

    public void setRuserid(String ruserid) {
        this.ruserid = ruserid;
    }

    public int getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(int invitecode) {
        this.invitecode = invitecode;
    }

    public String getInvitemsg() {
        return invitemsg;
    }

    public void setInvitemsg(String invitemsg) {
        this.invitemsg = invitemsg;
    }

    public int getCoincode() {
        return coincode;
    }

    public String getCoinmsg() {
        return coinmsg;
    }

    public String getCointitle() {
        return cointitle;
    }

    public int getIscard() {
        return iscard;
    }

    public int getIsshow() {
        return isshow;
    }

    public String getMversion() {
        return mversion;
    }

    public String getOperationsid() {
        return operationsid;
    }

    public String getOperationsurl() {
        return operationsurl;
    }

    public JobGuideInviteRankVo getJobGuideInviteRankVo() {
        return jobGuideInviteRankVo;
    }

    @Override
    public String toString() {
        return "JobRequestInviteResultVo{ruserid=" + ruserid + ", invitecode=" + invitecode
                + ", coincode=" + coincode + ", isinvited=" + isinvited + "}";
    }
}
