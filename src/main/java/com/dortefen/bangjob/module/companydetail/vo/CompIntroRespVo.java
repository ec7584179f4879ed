package com.dortefen.bangjob.module.companydetail.vo;

/**
 * 公司简介
 */
public class CompIntroRespVo {
    public String intro;
}
