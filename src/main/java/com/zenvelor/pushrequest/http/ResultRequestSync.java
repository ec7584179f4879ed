/*
 * Outcome of a synchronous request: the return code, the request that produced it, and the
 * response body as a string.
 */
package com.zenvelor.pushrequest.http;

public class ResultRequestSync {
    public int retCode;
    public NetRequest netReq;
    public String dataObj;

    public ResultRequestSync(NetRequest netReq, int errCode, String dataObj){
        this.netReq = netReq;
        this.retCode = errCode;
        this.dataObj = dataObj;
    }

    @Override
    public String toString() {
        // Reads netReq.tag, so netReq must be non-null when this is printed.
        return "retCode:"+retCode+"netReq:"+netReq.tag+"dataObj:"+dataObj;
    }
}
