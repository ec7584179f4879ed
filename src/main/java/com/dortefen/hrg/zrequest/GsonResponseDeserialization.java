package com.dortefen.hrg.zrequest;

import com.dortefen.hrg.platform.api.network.ResponseDeserializationFactory;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpb.zrequest.bean.ZpResponse;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Used when no ResponseDeserializationFactory is registered. An IBaseResponse is read as a
 * ZpResponse; text that does not parse gives null, which checkResponseException turns into an
 * error. A String field takes an object or array as its JSON text (tasks typed String parse it
 * themselves).
 */
public final class GsonResponseDeserialization implements ResponseDeserializationFactory {
    public static final GsonResponseDeserialization INSTANCE = new GsonResponseDeserialization();
    public static final int CODE_PARSE_ERROR = Integer.MIN_VALUE;

    private final Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                return JsonParser.parseReader(in).toString();
            } else if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else if (token == JsonToken.BOOLEAN) {
                return Boolean.toString(in.nextBoolean());
            }
            return in.nextString();
        }
    }).create();

    private GsonResponseDeserialization() {
    }

    @Override
    public Object deserialization(String response, Type type) {
        if (response == null) {
            return null;
        }
        Type target = type;
        if (type == IBaseResponse.class) {
            target = ZpResponse.class;
        } else if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IBaseResponse.class) {
            target = TypeToken.getParameterized(ZpResponse.class, ((ParameterizedType) type).getActualTypeArguments()).getType();
        }
        try {
            return gson.fromJson(response, target);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public RuntimeException checkResponseException(Object response) {
        if (response == null) {
            return new ServerApiException(CODE_PARSE_ERROR, "数据解析失败！");
        }
        return null;
    }
}
