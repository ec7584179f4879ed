package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 餐饮类型
 */
public class TypeVo {
    public String typeId;
    public String typeName;
}
