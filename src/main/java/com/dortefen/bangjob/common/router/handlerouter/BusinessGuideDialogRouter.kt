/*
 * Turns a router packet into a guide dialog queued on the overflow controller and reports the
 * outcome as one ZPRouterResult. handle builds an Observable whose body reads the toast config
 * from the packet's "toastcfg" object and the dialog data from the packet. Only when both exist
 * does it offer a factory that creates the dialog for whichever activity the controller later
 * supplies. Every path, including a thrown exception, emits exactly one result and then
 * onComplete.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import com.dortefen.bangjob.job.dialog.BGuideDialogData
import com.dortefen.bangjob.job.dialog.BusinessGuideDialog
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.client.framework.dialogctr.RemoteToastCfg
import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class BusinessGuideDialogRouter : BasePathRouterHandler() {

    override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
        // subscribeOn on the main thread makes this whole block, including the OverflowCtr.offer
        // call, run on the Android main thread each time it is subscribed.
        return Observable.create<ZPRouterResult> { subscriber ->
            try {
                val cfg = RemoteToastCfg.buildFromJSON(packet.dataOptJsonObj("toastcfg"))
                // Without a config the dialog cannot be queued, so FAILURE is emitted and the
                // block returns early.
                if (cfg == null) {
                    subscriber.onNext(ZPRouterResult(Result.FAILURE, packet))
                    subscriber.onComplete()
                    return@create
                }
                val mData: BGuideDialogData? = BGuideDialogData.buildFromPacket(packet)
                if (mData == null) {
                    subscriber.onNext(ZPRouterResult(Result.FAILURE, packet))
                    subscriber.onComplete()
                    return@create
                }
                // The dialog is only built inside createView. The config's id, page definition and
                // jump control flag decide how the controller queues it.
                OverflowCtr.offer(object : IOverflowCreate {
                    override fun createView(activity: Activity): IOverflow {
                        return BusinessGuideDialog(activity, mData)
                    }
                }, cfg.id, cfg.getPageDefine(), cfg.isJumpCtr())
                // SUCCEED means the dialog was offered to the controller, not that it has been
                // shown.
                subscriber.onNext(ZPRouterResult(Result.SUCCEED, packet))
                subscriber.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                subscriber.onNext(ZPRouterResult(Result.FAILURE, packet))
                subscriber.onComplete()
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

}
