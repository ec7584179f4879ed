/*
 * Serializable state for one form action, built from a JSON object by parseObject: the current
 * display value, the submit key, a category id, a required flag, a viewed flag and a validation
 * rule name.
 */
package com.dortefen.client.module.number.publish.bean.jobDetail;

import java.io.Serializable;

import org.json.JSONObject;

public class PublishInfoActionVo implements Serializable {

    // 弹框显示内容，如果是多选，拼接中文顿号传递
    public String currValue;
    // 上下个页面传递参数的key
    public String submitParam;
    public String cateId;
    // 必填
    public boolean must;
    // 是否点击过编辑 or 浏览， 只浏览，不能反复出现
    public boolean isClickLook = false;

    /**
     * 校验的控制
     */
    public String ajaxRuleFunction;
    public String sid;

    /**
     * Returns null for null input. Missing string keys come back as empty strings and a missing
     * must as false, through the org.json opt methods. isClickLook and sid are not read from the
     * JSON, so they keep their defaults.
     */
    public static PublishInfoActionVo parseObject(JSONObject object, String cateId) {
        if (object == null) {
            return null;
        }
        PublishInfoActionVo publishInfoActionVo = new PublishInfoActionVo();
        publishInfoActionVo.currValue = object.optString("currValue");
        publishInfoActionVo.submitParam = object.optString("submitParam");
        publishInfoActionVo.cateId = cateId;
        publishInfoActionVo.must = object.optBoolean("must");
        publishInfoActionVo.ajaxRuleFunction = object.optString("ajaxRuleFunction");
        return publishInfoActionVo;

    }

}
