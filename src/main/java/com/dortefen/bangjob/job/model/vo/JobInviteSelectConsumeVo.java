package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 邀约前二选一的成交类型
 */
public class JobInviteSelectConsumeVo implements Serializable {
    public String title;
    public String selected;// 1 选中，0 未选中
    public String choosable;// 0 不可选
    public String consumetype;
    public String consumenum;
    public String disprootcities;
    public String sign4invite;
    public String timestamp4invite;
    public String accountdesc;
}
