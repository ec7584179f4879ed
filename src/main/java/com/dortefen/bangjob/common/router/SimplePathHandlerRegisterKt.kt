/*
 * Top-level helpers that register router path handlers with ZPRouter, each doing nothing for an
 * empty name or a null handler. The lambda overloads wrap the function in IPathRouterHandler. The
 * UI-thread variants wrap the handler again, so subscription and delivery happen on the Android
 * main thread. The call variants turn a plain function into a handler that emits one SUCCEED
 * result and completes, or passes the caught exception on as an error. In every case, the
 * handler's work runs only when the returned Observable is subscribed.
 */
@file:JvmName("SimplePathHandlerRegisterKt")

package com.dortefen.bangjob.common.router

import android.text.TextUtils
import com.dortefen.client.framework.jump.router.core.IPathRouterHandler
import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Like pathCall, but both subscription and delivery use the main thread, so the call itself runs
 * there.
 */
private fun pathCallOnUIThread(name: String, call: ((packet: ZPRouterPacket) -> Unit)?) {
    if (!TextUtils.isEmpty(name) && call != null) {
        ZPRouter.registerPathHandler(name, object : BasePathRouterHandler() {
            override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
                return Observable
                    .create<ZPRouterResult> {
                        try {
                            call(packet)
                            it.onNext(ZPRouterResult(Result.SUCCEED, packet))
                            it.onComplete()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            it.onError(e)
                        }
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        })
    }
}


fun pathCall(name: String, call: ((packet: ZPRouterPacket) -> Unit)?) {
    if (!TextUtils.isEmpty(name) && call != null) {
        ZPRouter.registerPathHandler(name, object : BasePathRouterHandler() {
            override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
                return Observable.create<ZPRouterResult> {
                    // No scheduler is set, so the call runs on whichever thread subscribes. A
                    // thrown exception becomes onError, and no result is emitted.
                    try {
                        call(packet)
                        it.onNext(ZPRouterResult(Result.SUCCEED, packet))
                        it.onComplete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        it.onError(e)
                    }
                }
            }
        })
    }
}

fun pathHandler(name: String, handler: IPathRouterHandler?) {
    if (!TextUtils.isEmpty(name) && handler != null) {
        ZPRouter.registerPathHandler(name, handler)
    }
}

/**
 * SAM-converts the lambda, and registration then goes through the nullable overload above.
 */
fun pathHandler(name: String, handler: (packet: ZPRouterPacket) -> Observable<ZPRouterResult>) {
    pathHandler(name, IPathRouterHandler(handler))
}

/**
 * Main-thread counterpart of the lambda pathHandler. Both schedulers are applied by the overload
 * below.
 */
fun pathHandlerOnUIThread(name: String, handler: (packet: ZPRouterPacket) -> Observable<ZPRouterResult>) {
    pathHandlerOnUIThread(name, IPathRouterHandler(handler))
}

fun pathHandlerOnUIThread(name: String, handler: IPathRouterHandler?) {
    if (!TextUtils.isEmpty(name) && handler != null) {
        ZPRouter.registerPathHandler(name, object : BasePathRouterHandler() {
            override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
                // defer delays handler.handle until subscription, so it runs on the main thread
                // together with subscription to the Observable it returns.
                return Observable.defer<ZPRouterResult> { handler.handle(packet) }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        })
    }
}
