// Stand-in for the WeBank face-verification SDK's request callback.
package com.webank.normal.net;

import java.io.Serializable;

public interface ResponseCallback<T extends Serializable> {
    void success(BaseResponse response);

    void fail(String msg);

    void netError(int code, String msg);
}
