package com.dortefen.bangjob.job.publish;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 把服务端下发的 json 反序列化为指定类型；空串返回 null，格式错误抛 JsonSyntaxException
 */
public class DeResponseDeserialization {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }
}
