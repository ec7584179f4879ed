package com.dortefen.jobb.information.vo.protoconfig;

import java.io.Serializable;
import java.util.List;

/**
 * 公司门店名称分页结果
 */
public class CompanyAllStoreVo implements Serializable {
    public int total;
    public String url;//示意图
    public String tips;
    public List<CompanyStoreSelectVo> shopTypeList;
}
