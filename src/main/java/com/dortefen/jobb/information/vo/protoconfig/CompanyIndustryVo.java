package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 公司行业（页面上的行业取自 userIndustryList）
 */
public class CompanyIndustryVo {
}
