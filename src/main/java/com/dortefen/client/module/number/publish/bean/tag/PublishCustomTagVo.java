/*
 * Holds one custom tag unit read from JSON, with its extra settings kept in unitExtend as a raw
 * JSON string. The getters for the selection limit, the limit tip and the pop-up title and content
 * parse unitExtend again on every call. Each falls back to a default if parsing fails or its key
 * is absent. getCurrValues turns the stored pipe-separated selection into an array.
 */
package com.dortefen.client.module.number.publish.bean.tag;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class PublishCustomTagVo implements Serializable {
    public String unitTitle;
    public boolean isMust;
    public String unitName;
    public String weightValue;
    public String ajaxRuleFunction;
    public String currValue;
    public String imcParamId;
    public String imcParamName;
    public String submitParam;
    public String unitTypeName;
    public String unitExtend;

    public static PublishCustomTagVo parseObject(JSONObject jsonObject) {
        // Returns null for a null source; otherwise missing keys become empty strings and isMust
        // becomes false through the opt getters.
        if (jsonObject == null) return null;
        PublishCustomTagVo publishCustomTagVo = new PublishCustomTagVo();
        publishCustomTagVo.currValue = jsonObject.optString("currValue");
        publishCustomTagVo.imcParamId = jsonObject.optString("imcParamId");
        publishCustomTagVo.imcParamName = jsonObject.optString("imcParamName");
        publishCustomTagVo.isMust = jsonObject.optBoolean("isMust");
        publishCustomTagVo.submitParam = jsonObject.optString("submitParam");
        publishCustomTagVo.unitName = jsonObject.optString("unitName");
        publishCustomTagVo.unitTitle = jsonObject.optString("unitTitle");
        publishCustomTagVo.unitTypeName = jsonObject.optString("unitTypeName");
        publishCustomTagVo.weightValue = jsonObject.optString("weightValue");
        publishCustomTagVo.ajaxRuleFunction = jsonObject.optString("ajaxRuleFunction");
        publishCustomTagVo.unitExtend = jsonObject.optString("unitExtend");

        return publishCustomTagVo;
    }

    /**
     * 返回最大选中客户自定义标签数量
     */
    public int getMaxLimitTag() {
        // Any exception, including unitExtend not being valid JSON, is caught, so the result falls
        // back to 1, the same value used when maxLimit is missing; {"maxLimit":3} yields 3.
        try {
            JSONObject jsonObject = new JSONObject(unitExtend);
            return jsonObject.optInt("maxLimit", 1);
        } catch (Exception e) {
        }
        return 1;
    }

    /**
     * 返回最大选中客户自定义标签后提示语
     */
    public String getMaxLimitTagTip() {
        // Behaves like getMaxLimitTag on bad input, returning an empty tip instead of throwing.
        try {
            JSONObject jsonObject = new JSONObject(unitExtend);
            return jsonObject.optString("maxTip", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 返回标签提示内容 unitExtend
     */
    public String getCustomTagContent() {
        try {
            JSONObject jsonObject = new JSONObject(unitExtend);
            return jsonObject.optString("popUpContent", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 返回标签提示标题 unitExtend
     */
    public String getCustomTagTitle() {
        try {
            JSONObject jsonObject = new JSONObject(unitExtend);
            return jsonObject.optString("popUpTitle", "");
        } catch (Exception e) {
        }
        return "";
    }



    public String[] getCurrValues() {
        // Returns null, not an empty array, when currValue is null or empty, so callers must check
        // for null; "x|y" yields {"x", "y"}.
        if (!TextUtils.isEmpty(currValue)) {
            return currValue.split("\\|");
        }
        return null;
    }


}
