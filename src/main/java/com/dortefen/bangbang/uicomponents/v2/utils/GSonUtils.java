/*
 * Static helpers over one shared Gson instance that turn objects into JSON and back. The Class
 * overload lets Gson's exceptions propagate, while the Type overload catches JsonSyntaxException
 * and returns null.
 */
package com.dortefen.bangbang.uicomponents.v2.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GSonUtils {
    private static Gson gson = new Gson();

    /**
     * 将bean转成Json 字符串
     *
     * @param bean
     * @return String
     */
    public static String toJson(Object bean) {
        // A null bean returns null rather than the JSON text "null".
        return bean == null ? null : gson.toJson(bean);
    }

    //T = 生成的bean 的 类名.class; 支持自定义对象的反解析
    public static <T> T getDataFromJson(String jsonStr, Class<T> clazz) {
        return gson.fromJson(jsonStr, clazz);
    }

    /**
     * Use this overload for generic types. The caller must cast the Object result.
     */
    public static Object getDataFromJson(String jsonStr, Type typeOfT) {
        Object obj = null;
        try {
            obj = gson.fromJson(jsonStr, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
