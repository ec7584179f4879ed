/*
 * Sends a resume invitation on behalf of a web page. Parse logs the JSON and maps it to Params;
 * invoke builds an AloneResumeInviteTask from them and runs it through
 * JobResumeInviteHelper.inviteResume. The listener answers the page with {"code":1} on success or
 * {"code":-1} on error. Without a payload or an infoId, nothing is sent and the page gets no
 * answer.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import android.text.TextUtils
import com.dortefen.bangjob.common.invite.helper.JobResumeInviteHelper
import com.dortefen.bangjob.common.invite.task.AloneResumeInviteTask
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.InviteResumeNextListener
import org.json.JSONObject

class BatchInviteFunc(context: WebContext) :
    AbstractWebInvokeParser<BatchInviteFunc.Params>(context) {
    class Params {
        var resumeId: String? = null

        /**
         * 简历来源职位id
         */
        var infoId: String? = null
        var cuserid: String? = null

        /**
         * 系列id
         */
        var seriesid: String? = null

        /**
         * 默认为2
         */
        var entrance: Int = 2
    }


    override fun parse(json: String): Params {
        Logger.d("BatchInviteFunc:$json")
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, params: Params?): Boolean {
        Logger.d("BatchInviteFunc", params.toString())
        if (params == null) {
            return true
        }
        if (!TextUtils.isEmpty(params.infoId)) {
            // infoId must be a decimal string that fits in a Long, because toLong throws on
            // anything else.
            val task = AloneResumeInviteTask(
                params.cuserid,
                params.infoId!!.toLong(),
                params.resumeId,
                params.entrance,
                params.seriesid
            )
            // The call must run inside an RxActivity, because the cast to RxActivity? throws
            // ClassCastException for any other non-null context.
            JobResumeInviteHelper.inviteResume(
                context.context as RxActivity?,
                task,
                object : InviteResumeNextListener {
                    override fun inviteResumeOnNext(dataJson: JSONObject) {
                        callbackWeb("{\"code\":1}")
                    }

                    override fun inviteResumeOnError() {
                        callbackWeb("{\"code\":-1}")
                    }
                })
        }
        return true
    }
}
