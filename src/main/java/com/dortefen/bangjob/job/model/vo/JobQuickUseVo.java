package com.dortefen.bangjob.job.model.vo;

/**
 * 使用极速上架资源的结果，msg 为给用户的提示
 */
public class JobQuickUseVo {
    public String msg;
}
