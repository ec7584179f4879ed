/*
 * Callback that reports an outcome: onSuccess with no data, or onFail with an integer error code.
 */
package com.zenvelor.pushrequest.api;

public interface RequestCallback {
    void onFail(int errorCode);

    void onSuccess();
}
