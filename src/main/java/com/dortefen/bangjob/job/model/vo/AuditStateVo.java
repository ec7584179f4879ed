package com.dortefen.bangjob.job.model.vo;

/**
 * 修改信息前的审核状态
 */
public class AuditStateVo {
    public boolean isAuditSuccess;
    public String promptTitle;
    public String promptDesc;
    public String leftButtonDesc;
    public String rightButtonDesc;
}
