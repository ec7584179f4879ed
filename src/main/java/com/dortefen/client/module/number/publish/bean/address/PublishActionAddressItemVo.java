package com.dortefen.client.module.number.publish.bean.address;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 地址模块中的一项（城市、区域、商圈、地址）：提交值、显示名和提交参数名
 */
public class PublishActionAddressItemVo implements Serializable {
    public String currValue;
    public String currValueName;
    public String submitParam;

    public static PublishActionAddressItemVo parseObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        PublishActionAddressItemVo vo = new PublishActionAddressItemVo();
        vo.currValue = json.optString("currValue");
        vo.currValueName = json.optString("currValueName");
        vo.submitParam = json.optString("submitParam");
        return vo;
    }
}
