package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 权益卡详情，price 为 html
 */
public class JobInviteGuideBuyCardInfoVo implements Serializable {
    public String title;
    public String detail;
    public String price;
}
