package com.dortefen.job.dynamicupdate.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把原生调用的返回值转成可直接放入 JSON 的值文本，交给 JS 端
 */
public class DUJsonUtils {

    /**
     * null 得到 null；字符串加引号转义；数字与布尔原样；JSON 对象取其文本；
     * 其他对象按 Gson 转换，转换不了时退回其 toString 的字符串形式。
     */
    public static String toJson(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof CharSequence || value instanceof Character) {
            return JSONObject.quote(value.toString());
        }
        if (value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        try {
            return GSonUtils.getGsonInstance().toJson(value);
        } catch (Throwable e) {
            return JSONObject.quote(value.toString());
        }
    }
}
