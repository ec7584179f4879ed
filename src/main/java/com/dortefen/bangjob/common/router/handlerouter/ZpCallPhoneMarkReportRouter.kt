/*
 * Reports a phone mark by running UpdateJudgeStateTask with ids read from the packet data, and
 * maps success or failure into a ZPRouterResult. The companion builds the matching packet for the
 * "zpCallPhoneMarkReport" path from the same four optional ids.
 */
package com.dortefen.bangjob.common.router.handlerouter

import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler
import io.reactivex.Observable

class ZpCallPhoneMarkReportRouter : BasePathRouterHandler() {
    override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
        return Observable.create { emitter ->
            UpdateJudgeStateTask(
                    infoId = packet.dataOptString("infoId"),
                    aiDeliverId = packet.dataOptString("aiDeliverId"),
                    resumeDeliverId = packet.dataOptString("resumeDeliverId"),
                    encResumeId = packet.dataOptString("encResumeId")
            ).exeForObservable().subscribe({
                // The task's ResultVo is not inspected, so any successful response counts as
                // SUCCEED.
                emitter.onNext(ZPRouterResult(Result.SUCCEED, packet))
            }, { e ->
                emitter.onNext(ZPRouterResult(Result.FAILURE, packet).apply {
                    // On failure the throwable is attached to the result instead of being emitted
                    // as an error, so callers read it from the result.
                    error = e
                })
            })
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun markRouterPackage(
                infoId: String? = null,
                aiDeliverId: String? = null,
                resumeDeliverId: String? = null,
                encResumeId: String? = null
        ): ZPRouterPacket {
            return ZPRouterPacket.buildByPath("zpCallPhoneMarkReport", listOf(
                    "infoId" to infoId,
                    "aiDeliverId" to aiDeliverId,
                    "resumeDeliverId" to resumeDeliverId,
                    "encResumeId" to encResumeId
            ), true)
        }
    }
}
