package com.dortefen.bangjob.common.im.msg.resume;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 求职者简历卡片；jobInviteOrderVoStr 为简历信息（JobInviteOrderVo 的 json）
 */
public class ResumeMessage extends AbstractMessage {

    private String jobInviteOrderVoStr;

    public String getJobInviteOrderVoStr() {
        return jobInviteOrderVoStr;
    }

    public void setJobInviteOrderVoStr(String jobInviteOrderVoStr) {
        this.jobInviteOrderVoStr = jobInviteOrderVoStr;
    }
}
