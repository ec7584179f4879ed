/*
 * Parses one store selection entry from JSON into its value, the key it is submitted under, its
 * display name and a text length limit.
 */
package com.dortefen.client.module.number.publish.bean.store;

import java.io.Serializable;

import org.json.JSONObject;

public class PublishActionStoreVo implements Serializable {
    public String currValue;//当值
    public String submitParam;//向后台返回的key
    public String currValueName;
    public int textMaxLimit;

    public static PublishActionStoreVo parseObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null input gives null, not an empty object.
            return null;
        }

        PublishActionStoreVo actionValueVo = new PublishActionStoreVo();

        // optString turns missing keys into "" rather than null.
        actionValueVo.currValue = jsonObject.optString("currValue");
        actionValueVo.submitParam = jsonObject.optString("submitParam");
        actionValueVo.currValueName = jsonObject.optString("currValueName");
        // A missing limit becomes Integer.MAX_VALUE, meaning no limit.
        actionValueVo.textMaxLimit = jsonObject.optInt("textMaxLimit", Integer.MAX_VALUE);

        return actionValueVo;
    }
}
