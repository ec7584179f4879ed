/*
 * Turns the text of an HttpGetReq response into an instance of the target class with Gson, through
 * the parseData override.
 */
package com.zenvelor.pushrequest.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvelor.pushrequest.http.HttpGetReq;
import com.zenvelor.pushrequest.http.HttpReqListener;

/**
 * Http Get请求，直接解析到指定数据类型
 */

public class DataParserGetGenerator extends HttpGetReq {
    protected Class<?> target;

    public DataParserGetGenerator(Class<?> target, String url, HttpReqListener onHttpReqListener) {
        this.target = target;
        this.url = url;
        this.onHttpReqListener = onHttpReqListener;
    }

    @Override
    public Object parseData(String result) {
        // Null or empty text gives null. Malformed JSON is not caught here, so the exception Gson
        // throws reaches the caller.
        Object res = null;
        if (!TextUtils.isEmpty(result)) {
            res = new Gson().fromJson(result, target);
        }
        return res;
    }

    public DataParserGetGenerator(Class<?> target, String url, HttpReqListener onHttpReqListener, int tag) {
        this(target, url, onHttpReqListener);
        this.tag = tag;
    }

}
