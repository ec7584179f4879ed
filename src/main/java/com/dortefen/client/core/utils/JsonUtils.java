package com.dortefen.client.core.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON 与对象互转；解析失败返回 null（列表返回空列表）
 */
public final class JsonUtils {

    /** org.json values (such as a parsed response's result) are written as their own JSON text */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(JSONObject.class, (JsonSerializer<JSONObject>) (src, t, c) -> JsonParser.parseString(src.toString()))
            .registerTypeHierarchyAdapter(JSONArray.class, (JsonSerializer<JSONArray>) (src, t, c) -> JsonParser.parseString(src.toString()))
            // untyped numbers (Object, Map values) as org.json gives them: Integer, Long, else Double
            .setObjectToNumberStrategy(in -> {
                String n = in.nextString();
                try {
                    long l = Long.parseLong(n);
                    return l == (int) l ? (Number) (int) l : (Number) l;
                } catch (NumberFormatException e) {
                    return Double.parseDouble(n);
                }
            })
            .create();

    private JsonUtils() {
    }

    public static String toJson(Object data) {
        return GSON.toJson(data);
    }

    public static <T> String makeDataToJson(T data) {
        return GSON.toJson(data);
    }

    public static <T> T getDataFromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T getDataFromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T toObject(String json, Class<T> cls) {
        return getDataFromJson(json, cls);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return getDataFromJson(json, cls);
    }

    public static <T> List<T> getListFromJson(String json, Class<T> cls) {
        List<T> list = getDataFromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list != null ? list : new ArrayList<T>();
    }

    public static JSONObject getJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public static JSONArray getJsonArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 只取第一层：嵌套的对象/数组保持 JSONObject/JSONArray
     */
    public static Map<String, Object> parseJsonToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        JSONObject obj = getJsonObject(json);
        if (obj == null) {
            return map;
        }
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, obj.opt(key));
        }
        return map;
    }
}
