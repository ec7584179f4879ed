/*
 * Abstract GET request base whose content type is null.
 */
package com.zenvelor.pushrequest.http;

public abstract class HttpGetReq extends NetRequest {

    @Override
    public String getContentType() {
        return null;
    }


}
