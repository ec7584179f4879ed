/*
 * Builds one group of selectable options from a JSON object. Each option whose data value appears
 * in the caller's pipe-separated current value string is marked as selected.
 */
package com.dortefen.client.module.number.publish.bean.skill;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishActionListVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishActionSkillItemVo implements Serializable {
    public String         dynamicName;
    public boolean        isMust;
    public List<PublishActionListVo> dynamicValue = new ArrayList<>();

    /**
     * The caller passes the unit's currValue string. For example, currValue "a|c" becomes
     * ["a","c"], so an option with dataValue "c" is enabled and one with "b" keeps whatever state
     * parseSkillObject gave it. A null object yields null.
     */
    public static PublishActionSkillItemVo parseObject( String currValue, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        PublishActionSkillItemVo publishActionSkillItemVo = new PublishActionSkillItemVo();
        publishActionSkillItemVo.dynamicName = jsonObject.optString("dynamicName");
        publishActionSkillItemVo.isMust = jsonObject.optBoolean("isMust");
        List<PublishActionListVo> dynamicValueList = new ArrayList<>();
        JSONArray dynamicValueArray = jsonObject.optJSONArray("dynamicValue");
        if (dynamicValueArray == null) {
            // When the array key is absent, dynamicValue keeps its initial empty list and the
            // local list is dropped.
            return publishActionSkillItemVo;
        }

        List<String> currValueList = new ArrayList<>();
        if (!TextUtils.isEmpty(currValue)) {
            // split takes a regex, so the pipe is escaped to match it literally. A null or empty
            // currValue leaves the list empty, so no option is enabled.
            currValueList.addAll(Arrays.asList(currValue.split("\\|")));
        }

        for (int k = 0; k < dynamicValueArray.length(); k++) {
            JSONObject dynamicValueObject = dynamicValueArray.optJSONObject(k);
            PublishActionListVo item = PublishActionListVo.parseSkillObject(dynamicValueObject);
            // List.contains compares strings with equals, so a match must be exact and
            // case-sensitive.
            if (currValueList.contains(item.dataValue)) {
                item.setEnable(true);
            }
            dynamicValueList.add(item);
        }
        publishActionSkillItemVo.dynamicValue = dynamicValueList;
        return publishActionSkillItemVo;
    }
}
