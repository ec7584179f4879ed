package com.dortefen.client.framework.rx.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回类型为 JSONObject 的接口把响应文本解析成 JSONObject；不是 JSON 时按 IOException 交给失败回调
 */
public final class JSONObjectResponseConverterFactory extends Converter.Factory {

    public static JSONObjectResponseConverterFactory create() {
        return new JSONObjectResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != JSONObject.class) {
            return null;
        }
        return (Converter<ResponseBody, JSONObject>) body -> {
            try {
                return new JSONObject(body.string());
            } catch (JSONException e) {
                throw new IOException(e);
            }
        };
    }
}
