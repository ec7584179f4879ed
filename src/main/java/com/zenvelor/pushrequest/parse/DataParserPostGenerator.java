/*
 * The POST counterpart of the GET parser: parseData turns the response text of an HttpPostReq into
 * an instance of the target class with Gson.
 */
package com.zenvelor.pushrequest.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvelor.pushrequest.http.HttpPostReq;
import com.zenvelor.pushrequest.http.HttpReqListener;

public class DataParserPostGenerator extends HttpPostReq {
    protected Class<?> target;

    public DataParserPostGenerator(Class<?> target, String url, HttpReqListener onHttpReqListener) {
        this.target = target;
        this.url = url;
        this.onHttpReqListener = onHttpReqListener;
    }

    @Override
    public Object parseData(String result) {
        // Unlike the GET parser, any exception while parsing is printed and dropped. Empty input
        // and malformed JSON both return null, so the caller cannot tell them apart.
        Object res = null;
        try {
            if (!TextUtils.isEmpty(result)) {
                res = new Gson().fromJson(result, target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Sets neither onHttpReqListener nor tag, so both keep whatever HttpPostReq starts them with.
     */
    public DataParserPostGenerator(Class<?> target, String url) {
        this.target = target;
        this.url = url;
    }

    public DataParserPostGenerator(Class<?> target, String url, HttpReqListener onHttpReqListener, int tag) {
        this(target, url, onHttpReqListener);
        this.tag = tag;
    }

}
