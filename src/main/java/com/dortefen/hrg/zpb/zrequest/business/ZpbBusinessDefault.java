/*
 * Supplies the business callback: the ServiceProvider implementation when one is found, otherwise
 * one lazily created shared instance of this class. Both of its callbacks do nothing.
 */
package com.dortefen.hrg.zpb.zrequest.business;

import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * 请求结果业务回调的默认实现，未通过 ServiceProvider 提供实现时使用
 */
public class ZpbBusinessDefault implements  IZpbBusiness {

    private static IZpbBusiness instance;

    /**
     * The unlocked check skips synchronization once the instance exists, and the second check
     * inside the lock stops two threads from both creating one.
     */
    public static IZpbBusiness getInstance(){
        if(instance != null){
            return instance;
        }

        synchronized (ZpbBusinessDefault.class){
            if(instance == null){
                instance = new ZpbBusinessDefault();
            }
            return instance;
        }
    }


    /**
     * Looks up the provider on every call and uses the default only when the lookup returns null.
     */
    public static IZpbBusiness getZpbBusiness(){
        IZpbBusiness implement = ServiceProvider.getService(IZpbBusiness.class);
        if(implement == null){
            implement = getInstance();
        }
        return implement;
    }


    @Override
    public void callbackResponse(String reqTrace, String reqUrl) {

    }

    @Override
    public <DATA> void callbackResponse(IBaseResponse<DATA> response,String reqTrace,  String reqUrl) {
    }
}
