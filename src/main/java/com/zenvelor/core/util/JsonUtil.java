package com.zenvelor.core.util;

import com.zenvelor.core.struct.PercentageStruct;

import org.json.JSONObject;

public class JsonUtil {

    public static boolean hasParameter(JSONObject json, String key) {
        return json != null && key != null && json.has(key) && !json.isNull(key);
    }

    /**
     * 取key对应的值并转换成默认值的类型；缺失或无法转换时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T getParameterFromJson(JSONObject json, String key, T defaultValue) {
        if (!hasParameter(json, key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        try {
            if (defaultValue instanceof String) {
                return (T) String.valueOf(value);
            }
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(String.valueOf(value));
            }
            if (defaultValue instanceof Number) {
                double number = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf((int) number);
                }
                if (defaultValue instanceof Long) {
                    return (T) Long.valueOf((long) number);
                }
                if (defaultValue instanceof Float) {
                    return (T) Float.valueOf((float) number);
                }
                return (T) Double.valueOf(number);
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return defaultValue;
    }

    public static PercentageStruct parsePercentage(String text) {
        String value = text == null ? "" : text.trim();
        boolean isPercentage = value.endsWith("%");
        if (isPercentage) {
            value = value.substring(0, value.length() - 1).trim();
        }
        return new PercentageStruct(value.isEmpty() ? 0 : Double.parseDouble(value), isPercentage);
    }
}
