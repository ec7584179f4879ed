package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.client.framework.base.BaseProxy;

/**
 * 地图选择工作地址页的代理类
 */
public class JobAreaProxy extends BaseProxy {

    public JobAreaProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }
}
