/*
 * Holds the vehicle model field state: the submit key, the display label and the submitted value.
 * parseObject copies the three same-named JSON keys with optString, so a missing key becomes an
 * empty string instead of null.
 */
package com.dortefen.client.module.number.publish.bean.carmode;

import java.io.Serializable;

import org.json.JSONObject;

public class PublishActionCarModeVo implements Serializable {
    public String submitParam;
    public String currValueName;
    public String currValue;

    public static PublishActionCarModeVo parseObject(JSONObject jsonObject) {
        PublishActionCarModeVo actionCarModeVo = new PublishActionCarModeVo();
        actionCarModeVo.submitParam = jsonObject.optString("submitParam");
        actionCarModeVo.currValueName = jsonObject.optString("currValueName");
        actionCarModeVo.currValue = jsonObject.optString("currValue");
        return actionCarModeVo;
    }
}
