package com.dortefen.wchat.api;

/**
 * 状态api
 */
public interface StatusApi {
    Define.ConnectionStatus getConnectionStatus();

    /** 服务端的验证码请求，json含response_id与image（base64的png） */
    void getCaptcha(Define.JsonCb cb);

    void validateCaptcha(String responseId, String code, Define.ErrorCb cb);
}
