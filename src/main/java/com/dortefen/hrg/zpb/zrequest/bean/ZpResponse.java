package com.dortefen.hrg.zpb.zrequest.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The reply envelope. Servers name its fields in several ways; each is read here.
 */
public class ZpResponse<T> implements IBaseResponse<T> {
    @SerializedName(value = "code", alternate = {"resultcode", "resultCode", "errorCode"})
    public int code;
    @SerializedName(value = "message", alternate = {"resultmsg", "msg", "resultMsg", "errorMsg"})
    public String message;
    @SerializedName(value = "data", alternate = {"result", "resultEntity"})
    public T data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
