/*
 * Starts the native position share for the infoid sent by a web page and reports its outcome.
 * invoke opens the share screen, commits two tasks and registers for POSITION_SHARE_REQUEST_CODE.
 * onActivityResult turns the share_result extra into a ShareResult code and sends it to the page
 * as JSON.
 */
package com.dortefen.bangjob.common.webprotocol

import android.content.Intent
import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.dortefen.bangjob.common.task.TaskManager
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.jobb.position.share.PositionShareEnter

/**
 * 职位分享
 */
class PositionShareFunc(context: WebContext) : AbstractWebInvokeParser<PositionShareFunc.Params>(context) {

    override fun parse(json: String): PositionShareFunc.Params {
        val params = JsonUtils.getDataFromJson(json, Params::class.java)
        return params as Params
    }

    override fun invoke(context: WebContext, params: PositionShareFunc.Params?): Boolean {
        // A missing params object or empty infoid opens nothing, commits no task and registers no
        // listener.
        if (params == null || TextUtils.isEmpty(params.infoid)) {
            return true
        }
        PositionShareEnter.startPositionShare(context.activity, params.infoid, false)
        TaskManager.commitTask("1029")
        TaskManager.commitTask("10066")
        registerOnActivityResultListener(PositionShareEnter.POSITION_SHARE_REQUEST_CODE, context, this)
        return true
    }

    override fun onActivityResult(context: WebContext?, requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(context, requestCode, resultCode, intent)
        if (requestCode == PositionShareEnter.POSITION_SHARE_REQUEST_CODE) {
            // The extra maps 875 to RESULT_SUCCESS, 874 to RESULT_FAIL and 873 to RESULT_CANCEL; a
            // null intent, or a missing extra read as -1, also ends in RESULT_SUCCESS, so the page
            // receives result 1.
            val shareResult = intent?.getIntExtra("share_result", -1)
            val result = ShareResult()
            if (shareResult != null && shareResult == 875) {
                result.result = ShareResult.RESULT_SUCCESS
            } else if (shareResult != null && shareResult == 874) {
                result.result = ShareResult.RESULT_FAIL
            } else if (shareResult != null && shareResult == 873) {
                result.result = ShareResult.RESULT_CANCEL
            } else {//默认有结果的都算成功
                result.result = ShareResult.RESULT_SUCCESS
            }
            callbackWeb(JsonUtils.toJson(result))
        }
    }

    /**
     * 分享结果返回
     */
    class ShareResult {
        /**
         * Holds one of the codes below and is serialised as the result field of the callback JSON.
         */
        var result = 0

        companion object {
            /**
             * 分享成功
             */
            const val RESULT_SUCCESS = 1
            /**
             * 分享失败
             */
            const val RESULT_FAIL = 2
            /**
             * 取消
             */
            const val RESULT_CANCEL = 3
        }
    }

    /**
     * 入参
     */
    class Params {
        /**
         * 职位信息Id
         */
        @SerializedName("infoid")
        var infoid: String? = null
    }
}
