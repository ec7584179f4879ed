/*
 * Wraps one shared Gson instance, created once when the class loads, for converting objects to
 * JSON and back. toJson maps null to null. The Class overload of getDataFromJson lets parse errors
 * propagate, while the Type overload catches JsonSyntaxException and returns null.
 */
package com.dortefen.job.dynamicupdate.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 *
 * 主要负责将指定的javabean转为json，或者将json转为指定的javabean
 */
public class GSonUtils {
    private static Gson gson = new Gson();

    /**
     * 将对象转为json字符串
     */
    public static String toJson(Object data) {
        return data == null ? null : gson.toJson(data);
    }

    public static Gson getGsonInstance() {
        return gson;
    }



    /**
     * 将jon字符串转为指定的javabean
     */
    public static <T> T getDataFromJson(String jsonContent, Class<T> classOfT) {
        return gson.fromJson(jsonContent, classOfT);
    }


    /**
     * 将json转为指定的javabean
     *
     * @param type        想要得到的javabean的type
     * @return 遇到错误后返回空
     */
    public static Object getDataFromJson(String jsonContent, Type type) {
        try {
            return gson.fromJson(jsonContent, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
