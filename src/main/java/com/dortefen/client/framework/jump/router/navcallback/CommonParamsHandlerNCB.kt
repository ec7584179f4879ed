/*
 * After a navigation finishes, closes the packet's router source only when the result is SUCCEED
 * and the common parameter "isFinish" is true; a failure, or a false or missing flag, leaves the
 * source open.
 */
package com.dortefen.client.framework.jump.router.navcallback

import com.dortefen.client.framework.jump.router.core.INavigationResultCallBack
import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.ZPRouterResult

/**
 * 通用导航参数处理器
 * 目前closeSource操作在这个类中，后续业务需求扩展可以在这个类进行处理
 */
class CommonParamsHandlerNCB : INavigationResultCallBack {
    override fun onRouterResult(result: ZPRouterResult, packet: ZPRouterPacket) {
        if (result.result==Result.SUCCEED){
            //当导航成功并且需要closeSource时候，当前资源进行释放
            if (packet.commonParamOptBool("isFinish", false) == true) {
                // If the packet has no routerSource, nothing is closed.
                packet.routerSource?.sourceClose()
            }
        }
    }
}
