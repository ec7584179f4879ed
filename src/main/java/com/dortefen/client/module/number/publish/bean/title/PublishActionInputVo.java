/*
 * Builds an input field's settings from a JSON object: prompt text, unit labels, current value,
 * required flag, the key its value is sent under, and two string lists read from the rule arrays.
 * Both lists start empty and stay empty when their arrays are absent.
 */
package com.dortefen.client.module.number.publish.bean.title;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发布数据实体类 - 输入框组件
 */
public class PublishActionInputVo implements Serializable {
    public String placeholder;
    public String unitSuffix;
    public String currValue;
    public String unitTitle;
    public boolean must;
    public String submitParam; // 上送参数key
    public String ajaxRuleFunction;
    public String appTextDesc;
    public List<String> tipsList = new ArrayList<>();
    public List<String> regexRuleValueList = new ArrayList<>();

    /**
     * Returns null for a null object. Otherwise any missing string key comes back from optString
     * as an empty string, so those fields are never null after parsing.
     */
    public static PublishActionInputVo parseObject(JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }
        PublishActionInputVo vo = new PublishActionInputVo();
        vo.currValue = jsonObject.optString("currValue");
        vo.submitParam = jsonObject.optString("submitParam");
        vo.placeholder = jsonObject.optString("placeholder");
        vo.unitTitle = jsonObject.optString("unitTitle");
        vo.unitSuffix = jsonObject.optString("unitSuffix");
        // The required flag is read from the key "isMust" and defaults to false when that key is
        // absent.
        vo.must = jsonObject.optBoolean("isMust");
        vo.ajaxRuleFunction = jsonObject.optString("ajaxRuleFunction");

        JSONObject unitExtendJson = jsonObject.optJSONObject("unitExtend");
        // appTextDesc stays null unless a unitExtend object is present.
        if (unitExtendJson != null) {
            vo.appTextDesc = unitExtendJson.optString("appTextDesc");
        }

        JSONArray tips = jsonObject.optJSONArray("regexRuleTipList");
        if (tips != null) {
            // Clearing first makes the list hold exactly the array's entries, in array order; the
            // same holds for the rule value list below.
            vo.tipsList.clear();
            for (int i = 0; i < tips.length(); i++) {
                String tip = tips.optString(i);
                vo.tipsList.add(tip);
            }
        }

        JSONArray arrays = jsonObject.optJSONArray("regexRuleValueList");
        if (arrays != null) {
            vo.regexRuleValueList.clear();
            for (int i = 0; i < arrays.length(); i++) {
                vo.regexRuleValueList.add(arrays.optString(i));
            }
        }

        return vo;
    }
}
