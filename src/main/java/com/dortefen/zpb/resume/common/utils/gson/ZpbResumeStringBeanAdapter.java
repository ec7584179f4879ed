package com.dortefen.zpb.resume.common.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ZpbResumeStringBeanAdapter implements JsonDeserializer<ZpbResumeStringBean>, JsonSerializer<ZpbResumeStringBean> {
    @Override
    public ZpbResumeStringBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return new ZpbResumeStringBean(json.isJsonPrimitive() ? json.getAsString() : json.toString());
    }

    @Override
    public JsonElement serialize(ZpbResumeStringBean src, Type typeOfSrc, JsonSerializationContext context) {
        return src == null || src.value == null ? null : new JsonPrimitive(src.value);
    }
}
