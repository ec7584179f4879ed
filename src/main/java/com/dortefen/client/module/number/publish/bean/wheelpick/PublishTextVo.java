/*
 * Holds the placeholder text of a text area unit, built by JSON deserialization; a null object
 * yields null.
 */
package com.dortefen.client.module.number.publish.bean.wheelpick;

import android.text.TextUtils;

import com.dortefen.hrg.utils.json.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class PublishTextVo implements Serializable{

    public String placeholder;

    public static PublishTextVo parseObject(JSONObject jsonObject){
        if(jsonObject == null || TextUtils.isEmpty(jsonObject.toString())) {
            return null;
        }
        return JsonUtils.fromJson(jsonObject.toString(), PublishTextVo.class);
    }
}
