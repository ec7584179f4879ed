package com.dortefen.hrg.zpb.zrequest.bean;

/**
 * A server reply: code 0 is success, message tells why otherwise.
 */
public interface IBaseResponse<DATA> {
    int getCode();

    DATA getData();

    String getMessage();
}
