// Stand-in for the WeBank face-verification SDK's response envelope.
package com.webank.normal.net;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public String code;
    public String msg;
    public Object result;
}
