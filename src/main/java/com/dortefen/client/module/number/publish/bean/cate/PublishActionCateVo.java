package com.dortefen.client.module.number.publish.bean.cate;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 发布数据实体类 - 职位类别组件
 */
public class PublishActionCateVo implements Serializable {
    public String currValue;
    public String currValueName;
    public String submitParam; // 上送参数key
    public String secondCateId;

    public static PublishActionCateVo parseObject(JSONObject jsonObject, String secondCateId) {
        PublishActionCateVo vo = new PublishActionCateVo();
        if (jsonObject == null) {
            return vo;
        }
        vo.currValue = jsonObject.optString("currValue");
        vo.currValueName = jsonObject.optString("currValueName");
        vo.submitParam = jsonObject.optString("submitParam");
        vo.secondCateId = secondCateId;
        return vo;
    }
}
