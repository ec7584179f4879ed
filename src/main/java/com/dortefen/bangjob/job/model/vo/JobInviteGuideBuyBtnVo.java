package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 底部购买按钮
 */
public class JobInviteGuideBuyBtnVo implements Serializable {
    public String title;
    public String detail;
    public int packageId;
    public int type;
}
