package com.dortefen.bangjob.common.im.msg.resuinvi;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 聊天页中的邀请投递简历卡片，内容为求职者信息的 json 文本
 */
public class ResuinviMessage extends AbstractMessage {

    private String jobInviteOrderVoStr;

    public String getJobInviteOrderVoStr() {
        return jobInviteOrderVoStr;
    }

    public void setJobInviteOrderVoStr(String jobInviteOrderVoStr) {
        this.jobInviteOrderVoStr = jobInviteOrderVoStr;
    }
}
