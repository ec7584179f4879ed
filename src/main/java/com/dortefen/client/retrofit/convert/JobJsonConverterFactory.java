/*
 * Retrofit converter factory that claims only response types written as JobResultEntry<X> and
 * builds a JobResponseBodyConverter that parses bodies into X with the shared Gson. For any other
 * return type it returns null, so Retrofit moves on to later factories.
 */
package com.dortefen.client.retrofit.convert;

import com.google.gson.Gson;
import com.dortefen.client.retrofit.entry.JobResultEntry;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 解析数据工厂，只处理 JobResultEntry 类型的返回值
 */
public class JobJsonConverterFactory extends Converter.Factory {
    private Gson gson;

    /**
     * Rejects null so that every converter built later gets a usable Gson.
     */
    private JobJsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    /**
     * create a new  json converter factory
     * @return a json converter factory
     */
    public static JobJsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * @param gson json parser
     * @return a json converter factory
     */
    public static JobJsonConverterFactory create(Gson gson) {
        return new JobJsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        ParameterizedType tempType = null;
        try {
            // A plain Class such as String is not a ParameterizedType. The ClassCastException is
            // swallowed, tempType stays null, and the method returns null.
            tempType = (ParameterizedType) type;
        } catch (Exception e) {
        }
        JobResponseBodyConverter converter = null;
        if (tempType != null && tempType.getRawType() == JobResultEntry.class ) {
            Type[] ownerType = tempType.getActualTypeArguments();
            // The first type argument is the payload type: JobResultEntry<List<String>> yields
            // List<String>. An empty argument array passes a null type instead.
            converter = (ownerType!=null && ownerType.length>0 )? new JobResponseBodyConverter<>(ownerType[0], gson) : new JobResponseBodyConverter<>(null, gson);
        }
        return converter;
    }

}
