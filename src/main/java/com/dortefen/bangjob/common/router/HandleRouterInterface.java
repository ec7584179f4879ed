/*
 * Module routers implement handRouter and return true when they take the packet; they also inherit
 * the RouterMapConfig keys.
 */
package com.dortefen.bangjob.common.router;

import android.content.Context;

/**
 * 各模块的路由处理接口
 */
public interface HandleRouterInterface extends RouterMapConfig {
    boolean handRouter(Context context, RouterPacket routerPacket);
}
