/*
 * Blocking variant of NetRequest: requestData() returns the engine's ResultRequestSync directly,
 * or null if isCancelled was already set.
 */
package com.zenvelor.pushrequest.http;

/**
 * 同步请求的抽象类，使用这个必须保证在非UI线程运行。
 */
public abstract class NetRequestSync extends NetRequest{

    /**
     * 这个方法只有在非UI线程的时候才被使用，否则会造成阻塞。
     */
    public ResultRequestSync requestData(){
        if(!isCancelled){
            return com.zenvelor.pushrequest.http.HttpEngine.getInstance().createHttpEngine().requestData(this);
        }
        return null;
    }
}
