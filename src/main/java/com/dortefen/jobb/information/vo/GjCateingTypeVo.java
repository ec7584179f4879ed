package com.dortefen.jobb.information.vo;

import java.util.List;

/**
 * 餐饮公司类型选项
 */
public class GjCateingTypeVo {
    public List<CateingType> restaurantTypeList;

    public static class CateingType {
        public int typeId;
        public String typeName;
    }
}
