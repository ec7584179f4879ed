package com.dortefen.bangjob.job.model.vo;

/**
 * 发送面试邀请的结果：文字消息、卡片消息及是否发卡片
 */
public class JobSendInvitationVo {
    private String textmsg;
    private String cardmsg;
    private int isSendCard;

    public String getTextmsg() {
        return textmsg;
    }

    public String getCardmsg() {
        return cardmsg;
    }

    public int getIsSendCard() {
        return isSendCard;
    }
}
