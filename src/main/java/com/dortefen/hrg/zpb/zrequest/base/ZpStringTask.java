/*
 * Request task that returns the raw response text with no encryption. Subclasses add params
 * through processParams before exec, each response is passed to the business callback, and only a
 * null response is reported as an error.
 */
package com.dortefen.hrg.zpb.zrequest.base;

import com.dortefen.hrg.zpb.zrequest.business.ZpbBusinessDefault;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.hrg.zrequest.rx2.Rx2RequestTask;

import io.reactivex.Observable;

public class ZpStringTask extends Rx2RequestTask<String> {


    @Override
    public Observable<String> exec() {
        processParams();
        return super.exec();
    }

    @Override
    protected RuntimeException getResponseException(String s) {
        // Null text becomes a ServerApiException with code Integer.MIN_VALUE, while any non-null
        // text, even empty, yields null.
        if(s == null){
            return new ServerApiException(Integer.MIN_VALUE , "数据解析失败！");
        }
        return null;
    }

    @Override
    protected String parseResponse(String response) {
        try{
            // Callback exceptions are dropped so the response is still returned.
            ZpbBusinessDefault.getZpbBusiness().callbackResponse(response , getUrl());
        }catch (Exception e){
        }
        return response;
    }

    protected void processParams(){
    }
}
