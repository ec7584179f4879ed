/*
 * Holds the phone input field of a publish form, parsed field by field from org.json. It carries
 * the placeholder, the required flag, the submit key and the current value, plus two parallel
 * lists of validation regexes and their tip texts. PublishModulePhoneVo creates it and reads
 * submitParam and currValue from it when it builds request parameters.
 */
package com.dortefen.client.module.number.publish.bean.phone;

import com.dortefen.client.module.number.common.bean.ContactItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishActionPhoneVo implements Serializable {
    /**
     * 空值时候的提示
     */
    public String placeholder;

    /**
     * 是否必填
     */
    public boolean must;

    /**
     * 校验提示
     */
    public List<String> tipsList = new ArrayList<>();

    /**
     * 校验规则
     */
    public List<String> regexRuleValueList = new ArrayList<>();
    /**
     * 提交参数
     */
    public String submitParam;
    /**
     * 选中的value
     */
    public String currValue;

    /**
     * 选中的联系人,关联联系方式
     */
    public ContactItem selectedContact;


    /**
     * Returns null only when jsonObject is null. Missing string keys become empty strings through
     * optString, and a missing "isMust" becomes false.
     */
    public static PublishActionPhoneVo parseObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        PublishActionPhoneVo vo = new PublishActionPhoneVo();

        vo.currValue = jsonObject.optString("currValue");
        vo.submitParam = jsonObject.optString("submitParam");
        vo.placeholder = jsonObject.optString("placeholder");
        vo.must = jsonObject.optBoolean("isMust");

        // When an array is absent, its list stays empty. The clear calls only matter because the
        // lists start initialised, and here they are still empty.
        JSONArray tipsArray = jsonObject.optJSONArray("regexRuleTipList");
        if (tipsArray != null) {
            vo.tipsList.clear();
            for (int i = 0; i < tipsArray.length(); i++) {
                vo.tipsList.add(tipsArray.optString(i));
            }
        }

        JSONArray valueRulesArray = jsonObject.optJSONArray("regexRuleValueList");
        if (valueRulesArray != null) {
            vo.regexRuleValueList.clear();
            for (int i = 0; i < valueRulesArray.length(); i++) {
                vo.regexRuleValueList.add(valueRulesArray.optString(i));
            }
        }

        return vo;
    }

}
