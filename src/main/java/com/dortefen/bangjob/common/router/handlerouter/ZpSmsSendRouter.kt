/*
 * Opens the device's SMS composer for a routed packet: it reads the recipient list and message
 * text from the packet data, launches an ACTION_SENDTO intent with an smsto URI, and emits SUCCEED
 * or FAILURE as its result. The Observable is subscribed on the main thread.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ZpSmsSendRouter : BasePathRouterHandler() {
    override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
        return Observable.create<ZPRouterResult> { emitter ->
            try {
                val phoneNumbers = packet.dataOptString("phoneNumbers")
                val sendText = packet.dataOptString("sendText")
                // If there are no recipients, FAILURE is emitted and the composer is never
                // started. sendText is not checked; it only pre-fills the message body.
                if (TextUtils.isEmpty(phoneNumbers)) {
                    emitter.onNext(ZPRouterResult(Result.FAILURE, packet))
                    return@create
                }
                //调用系统自带的短信模块
                val intent = Intent(
                    Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumbers!!.trim())
                )
                intent.putExtra("sms_body", sendText)
                // If no activity can handle the intent, startActivity throws
                // ActivityNotFoundException, and the catch below shows a toast and emits FAILURE.
                packet.context.startActivity(intent)
                emitter.onNext(ZPRouterResult(Result.SUCCEED, packet))
            } catch (e: java.lang.Exception) {
                ZPToast.showToast("您的设备不支持发送短信")
                emitter.onNext(ZPRouterResult(Result.FAILURE, packet))
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
