package com.dortefen.client.framework.rx.retrofit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，put 可链式调用，params() 交给请求任务
 */
public class RequestParams {
    private final Map<String, Object> mParams;

    public RequestParams() {
        this(false);
    }

    /**
     * @param keepOrder 为true时参数按加入的顺序保存
     */
    public RequestParams(boolean keepOrder) {
        mParams = keepOrder ? new LinkedHashMap<String, Object>() : new HashMap<String, Object>();
    }

    public RequestParams(Map<String, ?> params) {
        this(true);
        if (params != null) {
            mParams.putAll(params);
        }
    }

    public RequestParams put(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * 加入 map 中的全部参数
     */
    public RequestParams put(Map<String, ?> params) {
        if (params != null) {
            mParams.putAll(params);
        }
        return this;
    }

    /**
     * 值的类型随调用方的声明而定（Object 或 String），put 进去的值须与之相符
     */
    @SuppressWarnings("unchecked")
    public <V> Map<String, V> params() {
        return (Map<String, V>) mParams;
    }
}
