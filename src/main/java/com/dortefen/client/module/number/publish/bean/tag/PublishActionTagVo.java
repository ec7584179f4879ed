/*
 * Parses one checkbox-style action tag unit from a JSON object into public fields that callers
 * read and change directly. Scalar fields are copied with org.json opt getters, so missing keys
 * become empty strings or false. The regex tip and rule arrays are copied string by string. Each
 * unitDataList entry is built as a PublishActionTagTitleVo that also receives the current
 * selection, split from currValue on the pipe character.
 */
package com.dortefen.client.module.number.publish.bean.tag;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishActionTagTitleVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishActionTagVo implements Serializable {
    public String submitParam;
    public String unitTitle;
    /**
     * Starts as an empty list, so it stays non-null when the JSON has no unitDataList array;
     * parseObject replaces it with a new list only when that array exists.
     */
    public List<PublishActionTagTitleVo> unitDataList = new ArrayList<>();
    public String imcParamId;
    public String currValue;
    //选项名称描述
    public String unitDesc;
    public boolean isMust;
    //技能标签前缀
    public String unitPrefix;
    public String unitTypeName;
    /**
     * Both lists start empty and stay empty if the matching JSON array is missing, so readers need
     * no null check.
     */
    public List<String> tipsList = new ArrayList<>();
    public List<String> regexRuleValueList = new ArrayList<>();


    public static PublishActionTagVo parseObject(JSONObject jsonObject) {
        // A null source yields null instead of an empty object.
        if (jsonObject == null) return null;
        PublishActionTagVo publishActionTagVo = new PublishActionTagVo();
        publishActionTagVo.submitParam = jsonObject.optString("submitParam");
        publishActionTagVo.unitTitle = jsonObject.optString("unitTitle");
        publishActionTagVo.imcParamId = jsonObject.optString("imcParamId");
        publishActionTagVo.currValue = jsonObject.optString("currValue");
        publishActionTagVo.unitDesc = jsonObject.optString("unitDesc");
        publishActionTagVo.isMust = jsonObject.optBoolean("isMust");
        publishActionTagVo.unitPrefix = jsonObject.optString("unitPrefix");
        publishActionTagVo.unitTypeName = jsonObject.optString("unitTypeName");
        JSONArray regexRuleTipList =jsonObject.optJSONArray("regexRuleTipList");
        if(regexRuleTipList!=null){
            publishActionTagVo.tipsList.clear();
            for (int i = 0 ; i<regexRuleTipList.length();i++){
                publishActionTagVo.tipsList.add(regexRuleTipList.optString(i));
            }
        }
        JSONArray regexRuleValueListJson = jsonObject.optJSONArray("regexRuleValueList");
        if(regexRuleValueListJson!=null){
            publishActionTagVo.regexRuleValueList.clear();
            for (int i = 0 ; i<regexRuleValueListJson.length();i++){
                publishActionTagVo.regexRuleValueList.add(regexRuleValueListJson.optString(i));
            }
        }
        List<PublishActionTagTitleVo> unitDataList = new ArrayList<>();
        JSONArray unitDataListJson = jsonObject.optJSONArray("unitDataList");
        // Without unitDataList the method returns before splitting currValue, leaving the initial
        // empty list in place.
        if (unitDataListJson == null) return publishActionTagVo;
        ArrayList<String> temp = new ArrayList<>();
        String currValue = publishActionTagVo.currValue;
        if (!TextUtils.isEmpty(currValue)) {
            // The pipe is escaped because split takes a regex; "a|b" gives [a, b], and trailing
            // empty parts are dropped, so "a|" gives [a].
            String[] split = currValue.split("\\|");
            for (int i = 0; i < split.length; i++) {
                temp.add(split[i]);
            }
        }
        for (int i = 0; i < unitDataListJson.length(); i++) {
            // Every group receives the same split list of current values; optJSONObject yields
            // null for a non-object entry, and that null is passed on as is.
            unitDataList.add(PublishActionTagTitleVo.parseObject(unitDataListJson.optJSONObject(i), temp));
        }
        publishActionTagVo.unitDataList = unitDataList;
        return publishActionTagVo;
    }

    public String getCurName() {
        StringBuffer nameString = new StringBuffer();
        ArrayList<String> temp = new ArrayList<>();
        if (!TextUtils.isEmpty(currValue)) {
            String[] split = currValue.split("\\|");
            for (int i = 0; i < split.length; i++) {
                temp.add(split[i]);
            }
        }

        return nameString.toString();
    }

}
