/*
 * Holds one form unit parsed from JSON: its metadata strings, a required flag, a pipe-separated
 * current value and a list of option groups. parseObject copies the scalar keys first, because
 * currValue must already be set when each group is parsed so the group can mark its preselected
 * options. unitExtend holds JSON text that four accessors parse again on each call, each falling
 * back to a default on any failure. getCurrValues splits currValue into its pieces.
 */
package com.dortefen.client.module.number.publish.bean.skill;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishActionSkillVo implements Serializable {
    public  String    imcParamName;         //对应key为 imcParamName
    public  String    submitParam;         //对应key为  submitParam
    public  String    unitName;         //对应key为  unitName
    public  String            currValue;       //对应key为  currValue  切分符号为 |
    public  String            ajaxRuleFunction;       //对应key为  ajaxRuleFunction
    public  String            unitExtend;       //对应key为  unitExtend
    public  String            unitTypeName;       //对应key为  unitTypeName
    public  String            imcParamId;       //对应key为  imcParamId
    public  String            unitTitle;       //对应key为  unitTitle
    public  String            upMaxSelectTip;
    public  boolean           isMust;       //对应key为  isMust
    public  List<PublishActionSkillItemVo> unitDataList = new ArrayList<>();

    /**
     * optString gives "" and optBoolean gives false for a missing key, so after parsing no string
     * field is null. A null object yields null.
     */
    public static PublishActionSkillVo parseObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        PublishActionSkillVo publishActionSkillVo = new PublishActionSkillVo();

        publishActionSkillVo.imcParamName = jsonObject.optString("imcParamName");
        publishActionSkillVo.submitParam = jsonObject.optString("submitParam");
        publishActionSkillVo.unitName = jsonObject.optString("unitName");
        publishActionSkillVo.currValue = jsonObject.optString("currValue");
        publishActionSkillVo.unitTypeName = jsonObject.optString("unitTypeName");
        publishActionSkillVo.imcParamId = jsonObject.optString("imcParamId");
        publishActionSkillVo.unitTitle = jsonObject.optString("unitTitle");
        publishActionSkillVo.upMaxSelectTip = jsonObject.optString("upMaxSelectTip");
        publishActionSkillVo.isMust = jsonObject.optBoolean("isMust");
        publishActionSkillVo.ajaxRuleFunction = jsonObject.optString("ajaxRuleFunction");
        publishActionSkillVo.unitExtend = jsonObject.optString("unitExtend");

        List<PublishActionSkillItemVo> itemList = new ArrayList<>();
        JSONArray unitDataArray = jsonObject.optJSONArray("unitDataList");
        // Without the array, unitDataList stays the initially empty list.
        if (unitDataArray == null) {
            return publishActionSkillVo;
        }

        for (int i = 0; i < unitDataArray.length(); i++) {
            JSONObject unitDataObject = unitDataArray.optJSONObject(i);
            // Every group receives the same currValue. An element that is not a JSON object yields
            // a null entry, because the item parser returns null for a null object.
            itemList.add(PublishActionSkillItemVo.parseObject(publishActionSkillVo.currValue, unitDataObject));
        }

        publishActionSkillVo.unitDataList = itemList;
        return publishActionSkillVo;
    }

    /**
     * For example, unitExtend {"maxLimit":3} gives 3. A missing key, or text that fails to parse
     * as a JSON object, gives 1.
     */
    public int getMaxLimitTag(){
        String maxLimit = unitExtend;
        try {
            JSONObject unitExtendJson = new JSONObject(maxLimit);
            return unitExtendJson.optInt("maxLimit", 1);
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Uses the same parse-and-fallback pattern as getMaxLimitTag, reading maxTip with "" as the
     * default.
     */
    public String getMaxLimitTagTip(){
        String maxLimit = unitExtend;
        try {
            JSONObject unitExtendJson = new JSONObject(maxLimit);
            return unitExtendJson.optString("maxTip", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads popUpTitle from unitExtend, and returns "" when the key is missing or the text cannot
     * be parsed.
     */
    public String getCustomTagTitle(){
        String publishTipTitle = unitExtend;
        try {
            JSONObject unitExtendJson = new JSONObject(publishTipTitle);
            return unitExtendJson.optString("popUpTitle", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads popUpContent from unitExtend, and returns "" when the key is missing or the text
     * cannot be parsed.
     */
    public String getCustomTagContent(){
        String publishTipTitle = unitExtend;
        try {
            JSONObject unitExtendJson = new JSONObject(publishTipTitle);
            return unitExtendJson.optString("popUpContent", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns null, not an empty array, when currValue is null or empty. For example, "x|y" gives
     * ["x","y"], and "x|" gives ["x"] because split drops trailing empty strings.
     */
    public String[] getCurrValues(){
        if (!TextUtils.isEmpty(currValue)) {
            return currValue.split("\\|");
        }
        return null;
    }

}
