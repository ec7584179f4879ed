package com.dortefen.client.framework.rx.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回类型为 byte[] 的接口（如图片验证码）取响应的原始字节
 */
public final class ByteArrayConverterFactory extends Converter.Factory {

    public static ByteArrayConverterFactory create() {
        return new ByteArrayConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != byte[].class) {
            return null;
        }
        return (Converter<ResponseBody, byte[]>) ResponseBody::bytes;
    }
}
