/*
 * Hands out the single shared WubaBusinessBehavior instance. The source-based overload ignores its
 * argument, so the current source from IMSDKMgr and every other source get the same behavior.
 */
package com.dortefen.bangjob.common.im.conf.busbeh;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.interfaces.BusinessBehavior;

public class BusinessBehaviorProxy {
    private static WubaBusinessBehavior wubaBusinessBehavior = new WubaBusinessBehavior();

    public static BusinessBehavior getInstance(){
        return getInstance(IMSDKMgr.getCurrentSource());
    }
    public static BusinessBehavior getInstance(int source){
        return wubaBusinessBehavior;
    }
}
