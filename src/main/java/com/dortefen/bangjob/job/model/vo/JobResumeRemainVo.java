package com.dortefen.bangjob.job.model.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 简历资源余量：赠送简历数、剩余简历点、余额、购买入口类型，以及简历详情的聊天限制和背景调查入口
 */
public class JobResumeRemainVo implements Serializable {
    private int freeresume;
    private String resumeremain;
    private String balanceremain;
    /**
     * 0 快速找人，1 超值简历包
     */
    private int resumebuy;
    private boolean forbidChatLine;
    @SerializedName("backgroundSearch")
    private JobBackgroundSearchVo jobBackgroundSearchVo;
    public RemainDataVO remainData;

    public int getFreeresume() {
        return freeresume;
    }

    public String getResumeremain() {
        return resumeremain;
    }

    public String getBalanceremain() {
        return balanceremain;
    }

    public int getResumebuy() {
        return resumebuy;
    }

    public boolean isForbidChatLine() {
        return forbidChatLine;
    }

    public JobBackgroundSearchVo getJobBackgroundSearchVo() {
        return jobBackgroundSearchVo;
    }
}
