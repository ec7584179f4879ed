/*
 * Handles the greeting route by opening the greetings list page and reporting the outcome as a
 * single ZPRouterResult.
 */
package com.dortefen.bangjob.common.router.handlerouter

import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler
import com.dortefen.zpb.imchatquick.greetings.GreetingsListActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ZpBChatGreetingRouter : BasePathRouterHandler() {
    override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
        return Observable.create<ZPRouterResult> { emitter ->
            try {
                GreetingsListActivity.startGreetingsPage(packet.context)
                // An exception while starting the page becomes a FAILURE result instead of an
                // error signal, so subscribers see one result and then completion.
                emitter.onNext(ZPRouterResult(Result.SUCCEED, packet))
            } catch (ex: Exception) {
                emitter.onNext(ZPRouterResult(Result.FAILURE, packet))
            }
            emitter.onComplete()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
