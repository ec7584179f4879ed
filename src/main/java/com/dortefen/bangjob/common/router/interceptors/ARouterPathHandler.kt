/*
 * Performs the final navigation for packets whose path was redirected to an ARouter route. It
 * takes the ARouter path from the packet's common parameters, asks ARouter to navigate there with
 * the packet's context, and then emits one result and completes. An empty path or any thrown
 * exception yields FAILURE. Otherwise SUCCEED is emitted right after navigation is requested,
 * because the NavigationCallback only logs. The Observable is subscribed on the main thread.
 */
package com.dortefen.bangjob.common.router.interceptors

import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler
import com.dortefen.hrg.utils.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ARouterPathHandler : BasePathRouterHandler() {

    companion object {
        /**
         * This is the common-parameter key shared with ARouterPathInterceptor. The interceptor
         * writes the mapped route under this key, and this handler reads it back.
         */
        const val keyARouterPath = "ARouterPath"
    }

    override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
        return Observable.create<ZPRouterResult> { emitter ->
            try {
                val aRouterPath = packet.commonParamOptString(keyARouterPath)
                // A missing or empty value means no route was mapped for this packet, so
                // navigation is skipped and FAILURE is reported.
                if (TextUtils.isEmpty(aRouterPath)) { //表示页面不存在
                    Logger.e(
                        tag, "aRouterPath is empty!!!"
                    )
                    emitter.onNext(ZPRouterResult(Result.FAILURE, packet))
                    emitter.onComplete()
                } else {
                    ARouter.getInstance().build(aRouterPath)
                            .navigation(packet.context, object : NavigationCallback {
                                override fun onFound(postcard: Postcard?) {
                                    Logger.d(
                                            tag, "onFound=>" + aRouterPath
                                    )
                                }

                                override fun onLost(postcard: Postcard?) {
                                    Logger.e(
                                            tag, "onLost=>" + aRouterPath
                                    )
                                }

                                override fun onArrival(postcard: Postcard?) {
                                    Logger.d(
                                            tag, "onArrival=>" + aRouterPath
                                    )
                                }

                                override fun onInterrupt(postcard: Postcard?) {
                                    Logger.e(
                                            tag, "onInterrupt=>" + aRouterPath
                                    )
                                }
                            })
                    emitter.onNext(ZPRouterResult(Result.SUCCEED, packet))
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                Logger.e(
                    tag, e
                )
                emitter.onNext(ZPRouterResult(Result.FAILURE, packet))
                emitter.onComplete()
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
