package com.dortefen.client.framework.protoconfig.module.compdetail.vo;

/**
 * 企业主页基本信息接口返回
 */
public class CompanyBaseInfoResp {

    private CompanyInfoVo companyInfo;

    public CompanyInfoVo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoVo companyInfo) {
        this.companyInfo = companyInfo;
    }
}
