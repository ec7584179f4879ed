package com.dortefen.loginsdk.data;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务方追加到每个通行证请求上的头和参数
 */
public final class ReqExtendParamsServiceImpl {

    public static final ReqExtendParamsServiceImpl INSTANCE = new ReqExtendParamsServiceImpl();

    private final Map<String, String> headerParams = new HashMap<>();
    private final Map<String, String> reqParams = new HashMap<>();

    private ReqExtendParamsServiceImpl() {
    }

    public synchronized void addHeaderParams(Map<String, String> params) {
        if (params != null) {
            headerParams.putAll(params);
        }
    }

    public synchronized void setReqParams(Map<String, String> params) {
        reqParams.clear();
        if (params != null) {
            reqParams.putAll(params);
        }
    }

    public synchronized Map<String, String> getHeaderParams() {
        return new HashMap<>(headerParams);
    }

    public synchronized Map<String, String> getReqParams() {
        return new HashMap<>(reqParams);
    }
}
