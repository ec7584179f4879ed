package com.dortefen.zpb.settle.in.userguide.editaddress.inter;

/**
 * 地址编辑结果：JSON 字符串（城市、区域、商圈与经纬度）。
 */
public interface IAddressCallBack {
    void onAddressCallBack(String result);
}
