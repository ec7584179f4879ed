/*
 * Converts objects to and from JSON with Gson, creating a new Gson on every call so nothing is
 * shared between calls. Most parse helpers swallow failures and return null, so callers must
 * null-check the result rather than catch. getJsonObject and getJsonArray instead let parser and
 * type errors propagate. getListFromJson and toObject build a parameterized type so generic
 * targets such as List<T> keep their element type. parseJsonToMap uses the deserializer from
 * getMapGson, which keeps each top-level value as a JsonElement.
 */
package com.dortefen.jobb.audit.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dortefen.hrg.utils.json.StringAdapter;
import com.dortefen.hrg.utils.log.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JsonUtils {

    @Deprecated
    public static <T> String makeDataToJson(T data) {
        return toJson(data);
    }

    public static String toJson(Object data) {
        // Returns null both for null data and when serialization throws; the exception is only
        // printed.
        String json = null;
        if (data == null) {
            return null;
        }

        try {
            json = new Gson().toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Deprecated
    public static Object getDataFromJson(String json, Type type) {
        Object t = null;
        try {
            // Only JsonSyntaxException is caught, so other exceptions thrown by Gson reach the
            // caller.
            t = new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            //do nothing
        }
        return t;
    }

    public static <T> T getDataFromJson(String json, Class<T> cls) {
        T t = null;
        try {
            // Any exception is caught, so malformed or mismatched JSON yields null.
            t = new Gson().fromJson(json, cls);
        } catch (Exception e) {
            //do nothing
        }
        return t;
    }

    public static <T> List<T> getListFromJson(String json, Class<T> cls) {
        // Example: getListFromJson("[{...}]", User.class) parses as List<User>; a raw List.class
        // would leave elements as Gson's generic map type.
        return toObject(json, List.class, cls);
    }

    public static <T> T toObject(String json, Class<T> classT, Type... typeClasses) {
        // classT becomes the raw type and typeClasses its type arguments, with no owner type.
        return toObject(json, new ParameterizedTypeImpl(null, classT, typeClasses));
    }

    private static <T> T toObject(String jsonStr, ParameterizedType type) {
        // Null or "" returns null without calling Gson; non-JSON text is caught below and also
        // yields null.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        if (type != null) {
            try {
                return new Gson().fromJson(jsonStr, type);
            } catch (JsonSyntaxException e) {
                //非Json数据
            }
        }
        return null;
    }

    public static JsonObject getJsonObject(String str) {
        JsonParser parser = new JsonParser();
        // Throws if the text is not valid JSON or its root is not an object; nothing is caught
        // here.
        return parser.parse(str).getAsJsonObject();
    }

    public static JsonArray getJsonArray(String str) {
        JsonParser parser = new JsonParser();
        return parser.parse(str).getAsJsonArray();
    }

    public static Gson getMapGson() {
        return new GsonBuilder().registerTypeAdapter(
                new TypeToken<Map<String, Object>>() {
                }.getType(),
                new JsonDeserializer<Map<String, Object>>() {
                    @Override
                    public Map<String, Object> deserialize(JsonElement json, Type typeOfT,
                                                           JsonDeserializationContext context) throws JsonParseException {
                        // Values are stored as JsonElement, not converted: {"a":1,"b":{"c":2}}
                        // maps "a" to a JsonPrimitive and "b" to a JsonObject. getAsJsonObject
                        // throws when the root is not an object.
                        Map<String, Object> map = new HashMap<>();
                        JsonObject jsonObject = json.getAsJsonObject();
                        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                        return map;
                    }
                }).create();
    }

    public static Map<String, Object> parseJsonToMap(String json) {
        Gson gson = getMapGson();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> results = null;
        try {
            // Any failure, including a non-object root rejected by the deserializer, leaves
            // results null.
            results = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return results;
    }

    public static <T> T fromJsonWithStringAdapter(String jsonStr, Type type) {
        if (TextUtils.isEmpty(jsonStr) || type == null) {
            return null;
        }
        try {
            // A fresh Gson with StringAdapter registered for String is built per call; failures
            // are logged by message and give null.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(String.class, new StringAdapter())
                    .create();
            return gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            Logger.e("JsonUtils", e.getMessage());
        }
        return null;
    }
}
