package com.dortefen.jobb.information.vo;

import java.util.List;

/**
 * 餐饮公司门店规模选项
 */
public class GjCateingStoreScaleVo {
    public List<StoreScale> restaurantShopScaleList;

    public static class StoreScale {
        public int scaleId;
        public String scale;
    }
}
