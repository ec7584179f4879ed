/*
 * Holds a single salary field, mapped from JSON by its field names through JsonUtils.
 */
package com.dortefen.client.module.number.publish.bean.salary;

import com.dortefen.hrg.utils.json.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BasicSalaryVo implements Serializable {
    /**
     * 当前值
     */
    public String currValue;

    /**
     * 提交key
     */
    public String submitParam;
    /**
     * Text appended to the salary for display by PublishBasicSalaryVo, and only when both the
     * value and the suffix are non-empty.
     */
    public String unitSuffix;

    public static BasicSalaryVo parseObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        BasicSalaryVo $this = JsonUtils.fromJson(jsonObject.toString(), BasicSalaryVo.class);

        return $this;
    }
}
