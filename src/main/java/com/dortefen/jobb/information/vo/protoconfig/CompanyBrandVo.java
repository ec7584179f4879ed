package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 品牌列表项
 */
public class CompanyBrandVo {
    public long id;
    public String name;
    public String logo;
}
