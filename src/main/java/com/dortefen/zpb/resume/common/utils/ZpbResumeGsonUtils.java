/*
 * JSON helpers over Gson. Most methods share one static Gson with custom adapters, log failures
 * through Logger and return null instead of throwing. toJsonForSpecial builds its own plain Gson,
 * and getJsonObject and getJsonArray use JsonParser without any catch.
 */
package com.dortefen.zpb.resume.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.resume.common.utils.gson.ZpbResumeAction;
import com.dortefen.zpb.resume.common.utils.gson.ZpbResumeActionAdapter;
import com.dortefen.zpb.resume.common.utils.gson.ZpbResumeIntegerAdapter;
import com.dortefen.zpb.resume.common.utils.gson.ZpbResumeStringBean;
import com.dortefen.zpb.resume.common.utils.gson.ZpbResumeStringBeanAdapter;
import com.dortefen.zpb.resume.util.ZpbResumeJobStringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ZpbResumeGsonUtils {
    /**
     * The adapters apply to ZpbResumeAction, ZpbResumeStringBean and primitive int values only;
     * boxed Integer fields still get Gson's default handling.
     */
    private static Gson mGson = new GsonBuilder()
            .registerTypeAdapter(ZpbResumeAction.class, new ZpbResumeActionAdapter())
            .registerTypeAdapter(ZpbResumeStringBean.class, new ZpbResumeStringBeanAdapter())
            .registerTypeAdapter(int.class, new ZpbResumeIntegerAdapter())
            .create();

    public static String toJson(Object obj) {
        // Catches Throwable, so any failure, including an Error such as StackOverflowError from a
        // cyclic object graph, is logged and yields null.
        try {
            return mGson.toJson(obj);
        } catch (Throwable e) {
            Logger.d("GsonUtils", e.getMessage());
        }
        return null;
    }

    /**
     * 与 toJson 不同，不对 <、>、&、=、' 等 HTML 字符转义，且不使用自定义适配器。
     */
    public static String toJsonForSpecial(Object obj) {
        long current = System.currentTimeMillis();
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            Gson gson = gsonBuilder.create();
            return gson.toJson(obj);
        } catch (Exception e) {
            Logger.d("GsonUtils", e.getMessage());
            return null;
        }
    }

    /**
     * 按给定的泛型 Type 反序列化为 ArrayList
     */
    public static <T> ArrayList<T> fromJsonToArrayList(String json, Type t) {
        // Null or zero-length json, or a null type, returns null without parsing. t should
        // describe the list type, for example new TypeToken<ArrayList<Foo>>(){}.getType().
        if (StringUtils.isEmpty(json) || t == null)
            return null;
        try {
            return mGson.fromJson(json, t);
        } catch (Exception e) {
            Logger.d("Gson", e.getMessage());
        }
        return null;
    }

    public static <T> ArrayList<T> fromJsonToArrayListWithAction(String json, Type t) {
        // Same as fromJsonToArrayList except that the emptiness test goes through
        // ZpbResumeJobStringUtils.isTrimEmpty.
        if (ZpbResumeJobStringUtils.isTrimEmpty(json) || t == null)
            return null;
        try {
            return mGson.fromJson(json, t);
        } catch (Exception e) {
            Logger.d("Gson", e.getMessage());
        }
        return null;
    }

    public static <T> T gsonResolve(String json, Class<T> cls) {
        if (!StringUtils.isEmpty(json) && cls != null) {
            try {
                return mGson.fromJson(json, cls);
            } catch (Exception e) {
                Logger.d("GsonUtils", e.getMessage());
            }
        }
        return null;
    }

    public static <T> T gsonResolve(String json, Type type) {
        if (!StringUtils.isEmpty(json) && type != null) {
            try {
                return mGson.fromJson(json, type);
            } catch (Exception e) {
                Logger.d("GsonUtils", e.getMessage());
            }
        }
        return null;
    }

    public static JsonObject getJsonObject(String str) {
        // Nothing is caught here: malformed text throws JsonSyntaxException, and a root that is
        // not an object throws IllegalStateException.
        return new JsonParser().parse(str).getAsJsonObject();
    }

    public static JsonArray getJsonArray(String str) {
        return new JsonParser().parse(str).getAsJsonArray();
    }

}
