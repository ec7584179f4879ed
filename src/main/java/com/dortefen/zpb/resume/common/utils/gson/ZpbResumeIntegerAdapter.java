package com.dortefen.zpb.resume.common.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * int字段容错：空值、空串或无法解析的字符串按0处理，"12"、12.0都读成12
 */
public class ZpbResumeIntegerAdapter implements JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull() || !json.isJsonPrimitive()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(json.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
