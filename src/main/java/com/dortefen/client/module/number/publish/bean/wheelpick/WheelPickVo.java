/*
 * Holds one wheel picker's configuration and selection: the options in unitDataList, the chosen
 * option's value in currValue, and the prefix and suffix placed around its name. parseObject
 * builds it by hand from JSON, while the SerializedName annotations give Gson alternate key names.
 * getCurrName maps currValue back to an option's display name.
 */
package com.dortefen.client.module.number.publish.bean.wheelpick;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WheelPickVo implements Serializable {

    @SerializedName(value = "placeholder", alternate = "title")
    public String placeholder;
    public String unitTitle;
    public String unitPrefix;
    public String submitParam;
    public String currValue;
    public String defaultValue;
    public String unitSuffix;
    public String ajaxRuleFunction;
    @SerializedName(value = "must", alternate = "isMust")
    public boolean must;
    @SerializedName(value = "unitDataList", alternate = "list")
    public List<PublishActionListVo> unitDataList;

    public static WheelPickVo parseObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        WheelPickVo wheelPickVo = new WheelPickVo();
        wheelPickVo.placeholder = jsonObject.optString("placeholder");
        wheelPickVo.unitTitle = jsonObject.optString("unitTitle");
        wheelPickVo.submitParam = jsonObject.optString("submitParam");
        wheelPickVo.currValue = jsonObject.optString("currValue");
        wheelPickVo.defaultValue = jsonObject.optString("defaultValue");
        // Either key set to true marks the unit as required; missing keys read as false.
        wheelPickVo.must = jsonObject.optBoolean("must") ||
                jsonObject.optBoolean("isMust");
        wheelPickVo.unitSuffix = jsonObject.optString("unitSuffix");
        wheelPickVo.unitPrefix = jsonObject.optString("unitPrefix");
        wheelPickVo.ajaxRuleFunction = jsonObject.optString("ajaxRuleFunction");
        List<PublishActionListVo> varListTemp = new ArrayList<>();
        JSONArray unitArray = jsonObject.optJSONArray("unitDataList");
        // Without an array, unitDataList is left null rather than set to an empty list.
        if (unitArray == null) {
            return wheelPickVo;
        }
        for (int i = 0; i < unitArray.length(); i++) {
            // Each element is parsed in order; an element that is not an object reaches the parser
            // as null.
            varListTemp.add(PublishActionListVo.parseObject(unitArray.optJSONObject(i)));
        }
        wheelPickVo.unitDataList = varListTemp;
        return wheelPickVo;
    }

    public String getCurrName() {
        // Returns empty text when nothing is selected, there are no options or no option matches;
        // null entries are skipped.
        if (TextUtils.isEmpty(currValue) || !ArrayUtils.notEmpty(unitDataList)) {
            return "";
        }
        for (PublishActionListVo vo : unitDataList) {
            if (vo != null && currValue.equals(vo.dataValue)) {
                return vo.dataName;
            }
        }
        return "";
    }
}
