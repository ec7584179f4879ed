package com.dortefen.jobb.information.vo.protoconfig;

import java.io.Serializable;

/**
 * 门店名称列表项
 */
public class CompanyStoreSelectVo implements Serializable {
    public String typeId;
    public String typeName;
    public boolean isSelected;
}
