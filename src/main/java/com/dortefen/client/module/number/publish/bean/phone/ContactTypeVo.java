/*
 * Holds whether a contact phone number is hidden, parsed from JSON by field name. A boolean setter
 * maps onto the NOT_PUBLIC and PUBLIC strings, and isCurrValue maps them back.
 */
package com.dortefen.client.module.number.publish.bean.phone;

import com.dortefen.hrg.utils.json.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ContactTypeVo implements Serializable {
    public static final String PUBLIC = "";
    public static final String NOT_PUBLIC = "1";
    /**
     * 是否公开 不公开为1，公开为空
     */
    public String currValue;
    /**
     * 提交参数
     */
    public String submitParam;

    public static ContactTypeVo parseObject(JSONObject jsonObject) {
        if(jsonObject==null){
            return null;
        }

        return JsonUtils.fromJson(jsonObject.toString(),ContactTypeVo.class);
    }

    /**
     * True only when currValue is exactly "1". Any other value, including null or an unknown
     * string, counts as public.
     */
    public boolean isCurrValue() {
        return NOT_PUBLIC.equals(currValue); // true,不公开手机号
    }


    /**
     * Writes one of the two constants, so after this call isCurrValue returns bol again. For
     * example, true stores "1".
     */
    public void setCurrValue(boolean bol) {
        if (bol) {
            currValue = NOT_PUBLIC;
        } else {
            currValue = PUBLIC;
        }
    }

}
