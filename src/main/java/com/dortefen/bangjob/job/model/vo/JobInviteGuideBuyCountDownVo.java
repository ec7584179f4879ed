package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 权益倒计时卡片，time 为截止时间（毫秒）
 */
public class JobInviteGuideBuyCountDownVo implements Serializable {
    public String title;
    public String time;
}
