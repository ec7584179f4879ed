package com.dortefen.bangjob.common.router.typerouter;

import com.dortefen.bangjob.common.router.HandleRouterInterface;

/**
 * Description 按类型路由处理抽象类
 */
public abstract class TypeHandleRouter implements HandleRouterInterface {
}
