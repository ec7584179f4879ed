/*
 * Adds one query parameter to a URL by parsing it with java.net.URL, form-encoding the key and
 * value as UTF-8, and rebuilding the string from protocol, host, optional port, path, query and
 * fragment. A parameter whose encoded key already appears in the query is left alone, and any
 * failure logs the message and returns the input unchanged.
 */
package com.dortefen.zpb.resume.util;

import com.dortefen.hrg.utils.log.Logger;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * @description URL工具类
 * 1.添加URL参数
 */
public class UrlUtils {
    /**
     * 往URL添加新参数，已存在的不添加，编码由内部处理
     * @param oriUrl 原始URL
     * @param key 参数名
     * @param value 参数值
     * @return 添加参数结果，操作异常为原始URL
     */
    public static String addQueryParam(String oriUrl, String key, String value){
        try {
            URL url = new URL(oriUrl);
            String query = url.getQuery();
            String ref = url.getRef();

            // URLEncoder applies form encoding, so a space becomes "+"; the presence check below
            // compares this encoded key with the raw query text.
            String encodedKey = URLEncoder.encode(key, StandardCharsets.UTF_8.toString());
            String encodedValue = URLEncoder.encode(value, StandardCharsets.UTF_8.toString());

            StringBuilder newUrl = new StringBuilder();
            newUrl.append(url.getProtocol())
                    .append("://")
                    .append(url.getHost())
                    .append(url.getPort() == -1 ? "" : ":" + url.getPort())
                    .append(url.getPath());

            if (query == null || query.isEmpty()) {
                newUrl.append("?");
                newUrl.append(encodedKey)
                        .append("=")
                        .append(encodedValue);
            } else {
                newUrl.append("?").append(query);
                // A key counts as present when the text key= starts the query or follows an &. Then
                // nothing is added.
                if (!("&" + query).contains("&" + encodedKey + "=")) {
                    newUrl.append("&")
                            .append(encodedKey)
                            .append("=")
                            .append(encodedValue);
                }
            }

            if (ref != null && !ref.isEmpty()) {
                newUrl.append("#").append(ref);
            }
            return newUrl.toString();
        } catch (Exception e) {
            Logger.d("UrlUtils", "addQueryParam error: " + e.getMessage());
            return oriUrl;
        }
    }
}
