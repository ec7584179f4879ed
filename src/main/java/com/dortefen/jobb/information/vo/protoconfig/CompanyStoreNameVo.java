package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 门店类型（经营范围）
 */
public class CompanyStoreNameVo {
    public String title;
    public String typeName;
}
