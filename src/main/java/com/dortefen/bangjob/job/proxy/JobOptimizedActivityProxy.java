package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.client.framework.base.BaseProxy;

/**
 * 职位优化完成页面代理
 *
 */
public class JobOptimizedActivityProxy extends BaseProxy {

    public static final String GET_OPTIONS_DATA_RESULT = "GET_OPTIONS_DATA_RESULT";

    public JobOptimizedActivityProxy(Handler proxyCallbackHandler) {
        super(proxyCallbackHandler);
    }

    public JobOptimizedActivityProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
        this.mContext = context;
    }
}
