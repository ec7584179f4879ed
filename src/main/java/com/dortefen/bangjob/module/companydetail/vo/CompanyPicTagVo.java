package com.dortefen.bangjob.module.companydetail.vo;

/**
 * 公司图片可选的标签
 */
public class CompanyPicTagVo {
    public String tagId;
    public String tagName;
}
