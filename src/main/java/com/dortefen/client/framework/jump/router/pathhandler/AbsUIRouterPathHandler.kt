/*
 * Runs a subclass's hand call inside an Observable that emits one ZPRouterResult for the packet.
 * The result is SUCCEED if hand returns and FAILURE if it throws any Exception; the exception is
 * printed and not passed downstream as an error. The subscription is moved to the Android main
 * thread, so hand runs there.
 */
package com.dortefen.client.framework.jump.router.pathhandler

import android.content.Context
import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONException

/**
 * 处理跳转UI的基类，默认在UI线程下运行
 */
abstract class AbsUIRouterPathHandler : BasePathRouterHandler() {

    override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
        return Observable.create<ZPRouterResult> { em ->
            try {
                hand(packet.context, packet)
                em.onNext(ZPRouterResult(Result.SUCCEED, packet))
            } catch (e: Exception) {
                e.printStackTrace()
                em.onNext(ZPRouterResult(Result.FAILURE, packet))
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Subclasses perform the actual jump here; any exception they throw, JSONException or another,
     * turns into a FAILURE result.
     */
    @Throws(JSONException::class)
    abstract fun hand(context: Context, packet: ZPRouterPacket)
}
