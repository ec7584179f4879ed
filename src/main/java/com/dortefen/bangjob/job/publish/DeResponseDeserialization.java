package com.dortefen.bangjob.job.publish;

import android.text.TextUtils;

import com.dortefen.hrg.platform.api.network.ResponseDeserializationFactory;
import com.dortefen.hrg.zrequest.GsonResponseDeserialization;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 把服务端下发的 json 反序列化为指定类型；空串返回 null，格式错误抛 JsonSyntaxException。
 * 作为 RxJava2 请求的反序列化服务时，按 GsonResponseDeserialization 解析和判错
 */
public class DeResponseDeserialization implements ResponseDeserializationFactory {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    @Override
    public Object deserialization(String response, Type type) {
        return GsonResponseDeserialization.INSTANCE.deserialization(response, type);
    }

    @Override
    public RuntimeException checkResponseException(Object response) {
        return GsonResponseDeserialization.INSTANCE.checkResponseException(response);
    }
}
