package com.dortefen.hrg.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dortefen.hrg.utils.log.Logger;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson helpers; a null input or a parse failure gives null.
 */
public final class JsonUtils {
    private static final String TAG = "JsonUtils";
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object data) {
        if (data == null) {
            return null;
        }
        try {
            return GSON.toJson(data);
        } catch (Exception e) {
            Logger.e(TAG, "toJson", e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || type == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            Logger.e(TAG, "fromJson", e);
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        if (json == null || clazz == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            Logger.e(TAG, "fromJson", e);
            return null;
        }
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        return fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
