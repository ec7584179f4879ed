package com.dortefen.jobb.information.vo.protoconfig;

import java.util.List;

/**
 * 公司下的品牌列表
 */
public class CompanyBrandResponse {
    public List<CompanyBrandVo> list;
}
