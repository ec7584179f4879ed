/*
 * Request callback: a response object on success, or an IHttpEngine error code and message.
 */
package com.zenvelor.pushrequest.http;

public interface HttpReqListener {
    void onReqComplete(NetRequest obj, Object responseObj);
    void onReqError(NetRequest obj, int reqRet, String errMsg);
}
