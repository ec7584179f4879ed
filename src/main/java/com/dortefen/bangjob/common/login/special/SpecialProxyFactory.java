/*
 * Picks the ISpecialProxy that login uses; every call builds a new JobSpecialProxy with the given
 * handler and context.
 */
package com.dortefen.bangjob.common.login.special;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.job.proxy.JobSpecialProxy;

/*
 * 这是一个工厂类
 */
public class SpecialProxyFactory {
    public static ISpecialProxy getSpecialInstance(Handler proxyCallbackHandler, Context context) {
        return new JobSpecialProxy(proxyCallbackHandler, context);
    }
}
