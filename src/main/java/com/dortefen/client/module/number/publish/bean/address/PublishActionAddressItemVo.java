package com.dortefen.client.module.number.publish.bean.address;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 地址模块中的一项（城市、区域、商圈、地址）：提交值和显示名
 */
public class PublishActionAddressItemVo implements Serializable {
    public String currValue;
    public String currValueName;

    public static PublishActionAddressItemVo parseObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        PublishActionAddressItemVo vo = new PublishActionAddressItemVo();
        vo.currValue = json.optString("currValue");
        vo.currValueName = json.optString("currValueName");
        return vo;
    }
}
