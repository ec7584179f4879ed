package com.dortefen.job.dynamicupdate.converter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 JS 协议里参数的 type 取转换器：内置 string/int/long/float/double/boolean/json/jsonarray，
 * 其余类型由宿主 register；type 也可以直接写转换器的类全名。找不到时返回 null。
 */
public class ConverterFactory {
    private static final Map<String, Converter> CONVERTERS = new HashMap<>();

    static {
        register("string", new Simple<>(String.class, v -> v));
        register("int", new Simple<>(int.class, v -> Integer.parseInt(v.trim())));
        register("long", new Simple<>(long.class, v -> Long.parseLong(v.trim())));
        register("float", new Simple<>(float.class, v -> Float.parseFloat(v.trim())));
        register("double", new Simple<>(double.class, v -> Double.parseDouble(v.trim())));
        register("boolean", new Simple<>(boolean.class, v -> Boolean.parseBoolean(v.trim())));
        register("json", new Simple<>(JSONObject.class, v -> {
            try {
                return new JSONObject(v);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }));
        register("jsonarray", new Simple<>(JSONArray.class, v -> {
            try {
                return new JSONArray(v);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }));
    }

    public static synchronized void register(String type, Converter converter) {
        CONVERTERS.put(type, converter);
    }

    public static synchronized Converter getConverter(String type) {
        if (type == null) {
            return null;
        }
        Converter converter = CONVERTERS.get(type);
        if (converter == null) {
            converter = CONVERTERS.get(type.toLowerCase());
        }
        if (converter == null && type.indexOf('.') > 0) {
            try {
                Object obj = Class.forName(type).getDeclaredConstructor().newInstance();
                if (obj instanceof Converter) {
                    converter = (Converter) obj;
                    CONVERTERS.put(type, converter);
                }
            } catch (Exception ignored) {
            }
        }
        return converter;
    }

    private interface Parse<T> {
        T parse(String value);
    }

    private static class Simple<T> implements Converter<T> {
        private final Class<?> cls;
        private final Parse<T> parse;

        Simple(Class<?> cls, Parse<T> parse) {
            this.cls = cls;
            this.parse = parse;
        }

        @Override
        public T convert(String value) {
            return parse.parse(value == null ? "" : value);
        }

        @Override
        public Class getType(String type) {
            return cls;
        }
    }
}
