package com.dortefen.client.share.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET 请求的查询参数；PostParams 为 POST 表单参数
 */
public class RequestParams {

    private final Map<String, String> mParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
    }

    /**
     * "a=1&b=2"，键和值按 UTF-8 编码
     */
    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static class PostParams {

        private final List<NameValuePair> mParams = new ArrayList<>();

        public void put(String key, String value) {
            if (key != null && value != null) {
                mParams.add(new BasicNameValuePair(key, value));
            }
        }

        public List<NameValuePair> getPostParameters() {
            return mParams;
        }
    }
}
