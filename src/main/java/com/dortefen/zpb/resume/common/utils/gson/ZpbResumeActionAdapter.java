package com.dortefen.zpb.resume.common.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * action字段可能是JSON对象，也可能是JSON字符串，统一存为文本
 */
public class ZpbResumeActionAdapter implements JsonDeserializer<ZpbResumeAction>, JsonSerializer<ZpbResumeAction> {
    @Override
    public ZpbResumeAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            return new ZpbResumeAction(json.getAsString());
        }
        return new ZpbResumeAction(json.toString());
    }

    @Override
    public JsonElement serialize(ZpbResumeAction src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null || src.action == null) {
            return null;
        }
        try {
            return JsonParser.parseString(src.action);
        } catch (Exception e) {
            return new JsonPrimitive(src.action);
        }
    }
}
