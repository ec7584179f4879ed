/*
 * Redirects packets whose path has an ARouter mapping in ZPRouterInit. For those packets, the path
 * is replaced with a fixed handler path, and the mapped route is stored as a common parameter
 * under ARouterPathHandler's key. Packets with no mapping pass along the chain unchanged.
 */
package com.dortefen.bangjob.common.router.interceptors

import android.text.TextUtils
import com.dortefen.bangjob.common.router.ZPRouterInit
import com.dortefen.client.framework.jump.router.core.IRouterInterceptorChain
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.interceptors.BaseRouterInterceptor
import io.reactivex.Observable

class ARouterPathInterceptor : BaseRouterInterceptor() {


    override fun intercept(chain: IRouterInterceptorChain): Observable<ZPRouterResult> {

        val aRouterPath = ZPRouterInit.getARouterPath(chain.packet.path)
        // In both branches the chain continues. The only difference is whether the packet's path
        // and common parameters were rewritten first.
        if (TextUtils.isEmpty(aRouterPath)) {
            return chain.onNext()
        } else {
            //重定向到路由跳转通用处理类
            chain.packet.path = "a_router_path_handler"
            //并且将a_router_path添加到通用参数里
            chain.packet.addCommonParam(ARouterPathHandler.keyARouterPath, aRouterPath)
            return chain.onNext()
        }
    }

    override val priority: Int
        get() {
        return 10
    }
}
