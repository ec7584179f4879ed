/*
 * Wraps one shared Gson instance so that JSON conversion failures come back as null instead of
 * exceptions. The exceptions are the two JsonParser helpers at the end, which let parse and type
 * errors propagate. Empty input or a null type returns null before Gson is called.
 */
package com.dortefen.zpb.settle.in.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtils {
    private static final Gson mGson = new GsonBuilder().create();

    public static String toJson(Object p){
        try {
            return mGson.toJson(p);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static <T> ArrayList<T> fromJsonToArrayList(String value, Type type) {
        if (TextUtils.isEmpty(value) || type==null){
            return null;
        }
        try {
            return mGson.fromJson(value, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Differs from fromJsonToArrayList only in also treating whitespace-only text as empty.
     */
    public static <T> ArrayList<T> fromJsonToArrayListWithAction(String value, Type type) {
        if (JobStringUtils.isTrimEmpty(value) || type==null){
            return null;
        }
        try {
            return mGson.fromJson(value, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T gsonResolve(String jsonValue, Class<T> zClass){
        if (TextUtils.isEmpty(jsonValue) || zClass==null){
            return null;
        }
        try {
            return mGson.fromJson(jsonValue, zClass);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Type overload for generic targets such as parameterized lists, which a Class cannot
     * describe.
     */
    public static <T> T gsonResolve(String jsonValue, Type zClass){
        if (TextUtils.isEmpty(jsonValue) || zClass==null){
            return null;
        }
        try {
            return mGson.fromJson(jsonValue, zClass);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Nothing is caught here: malformed text throws from parse, and text that is not a JSON object
     * throws from getAsJsonObject.
     */
    public static JsonObject getJsonObject(String str){
        JsonParser parser = new JsonParser();
        JsonElement el = parser.parse(str);
        return el.getAsJsonObject();
    }
    /**
     * Same as getJsonObject, but requires a JSON array at the top level.
     */
    public static JsonArray getJsonArray(String str){
        JsonParser parser = new JsonParser();
        JsonElement el = parser.parse(str);
        return el.getAsJsonArray();
    }
}
