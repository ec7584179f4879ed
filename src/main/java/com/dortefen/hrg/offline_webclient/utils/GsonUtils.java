package com.dortefen.hrg.offline_webclient.utils;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * 解析失败返回 null，不抛异常；传入的流读完后关闭
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJsonIgnoreException(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            Logger.e("json parse error: " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJsonIgnoreException(InputStream json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(json, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, clazz);
        } catch (Exception e) {
            Logger.e("json parse error: " + e.getMessage());
            return null;
        }
    }
}
