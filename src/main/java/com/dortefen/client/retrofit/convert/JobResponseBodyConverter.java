/*
 * Retrofit response converter that reads the whole body as text, prints it to standard output, and
 * hands parsing to JobJsonConverterUtil with the payload type chosen by the factory.
 */
package com.dortefen.client.retrofit.convert;

import com.google.gson.Gson;
import com.dortefen.client.retrofit.entry.JobResultEntry;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 将响应体解析为 JobResultEntry
 */
public class JobResponseBodyConverter<T> implements Converter<ResponseBody, JobResultEntry<T>> {
    private Type mType;
    private Gson mGson;

    public JobResponseBodyConverter(Type type,Gson gson){
        mType = type;
        mGson = gson;
    }

    @Override
    public JobResultEntry convert(ResponseBody value) throws IOException {
        // string() consumes the body, so it can be read only once, here.
        String json = value.string();
        System.out.println(json);
        JobResultEntry<Object> result = JobJsonConverterUtil.jsonResultOption(json, mType ,mGson);
        if(result!=null){
            result.responseString = json;
        }
        return result;
    }
}
