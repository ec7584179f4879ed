package com.dortefen.bangjob.operations.operate;

/**
 * 运营位请求结果，在主线程回调
 */
public interface ProxyResponse {

    void onResponse(String response);

    void onFailed(Exception e);
}
