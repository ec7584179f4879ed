package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 公司品牌
 */
public class CompanyBrandInfoVo {
    private String brandMsg;

    public String getBrandMsg() {
        return brandMsg;
    }

    public void setBrandMsg(String brandMsg) {
        this.brandMsg = brandMsg;
    }
}
