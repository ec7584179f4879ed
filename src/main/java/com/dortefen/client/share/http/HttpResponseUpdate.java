package com.dortefen.client.share.http;

import okhttp3.Headers;

/**
 * OkHttp 请求的结果回调（HttpClientUpdate 使用）
 */
public interface HttpResponseUpdate {

    void onSuccess(int statusCode, Headers headers, byte[] responseBody);

    void onFailure(int statusCode, Headers headers, byte[] responseBody, Throwable error);
}
