/*
 * Opens ZpbInfoVideoPlayerActivity for a web page. No permission is needed for this. The page's
 * Params are copied into a CompanyVideoListItemVo and passed under "DATA_KEY". The activity is
 * started for a result under code 9002. When it returns RESULT_OK, the VideoPlayResponse from its
 * "play_video_result" extra is sent to the page as JSON. If that extra is missing or of another
 * type, a default VideoPlayResponse is sent instead.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import android.content.Intent

import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.information.view.activity.video.activity.ZpbInfoVideoPlayerActivity
import com.dortefen.jobb.information.view.activity.video.vo.CompanyVideoListItemVo
import com.dortefen.jobb.information.view.activity.video.vo.VideoPlayResponse

class ZpbCompanyPlayVideoHandler(context: WebContext) :
    AbstractWebInvokeParser<ZpbCompanyPlayVideoHandler.Params>(context) {

    companion object {
        private const val TAG = "ZpbCompanyPlayVideoHandler"
        /**
         * This is distinct from 9001 and 9003 in the sibling handlers, so each handler's
         * onActivityResult only acts on its own player result.
         */
        private const val REQUEST_CODE_INVEST = 9002
    }

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        // The log text comes from Params.toString, which prints NULL for missing fields.
        Logger.d(TAG, "invoke data: $data")
        if (data == null) {
            Logger.e(TAG, "Invalid null params")
            return false
        }
        val intent = Intent(context.context, ZpbInfoVideoPlayerActivity::class.java)
        // Only videoUrl, sourceTrace and companyName are set on the vo. Its other fields keep the
        // defaults of CompanyVideoListItemVo.
        val vo = CompanyVideoListItemVo().apply {
            videoUrl = data.videoUrl
            sourceTrace = data.sourceTrace
            companyName = data.companyName
        }
        intent.putExtra("DATA_KEY", vo)
        context.activity.startActivityForResult(intent, REQUEST_CODE_INVEST)

        // Registering the listener lets onActivityResult receive the player's result for code
        // 9002.
        registerOnActivityResultListener(REQUEST_CODE_INVEST, context, this)

        return false
    }


    override fun onActivityResult(
        context: WebContext,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(context, requestCode, resultCode, data)
        // A result other than RESULT_OK sends no callback, so the page only hears back on a
        // confirmed return.
        if (requestCode == REQUEST_CODE_INVEST && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                // With no Intent, the page gets a freshly built VideoPlayResponse rather than an
                // error code.
                callbackWeb(JsonUtils.toJson(VideoPlayResponse()))
                return
            }
            val valueObj = data.getSerializableExtra("play_video_result")
            // A wrongly typed or absent extra becomes null here and falls back to the default
            // response.
            val response = if (valueObj is VideoPlayResponse) {
                valueObj
            } else {
                null
            }
            if (response != null) {
                callbackWeb(JsonUtils.toJson(response))
            } else {
                callbackWeb(
                    JsonUtils.toJson(VideoPlayResponse())
                )
            }
        }
    }

    class Params {
        var sourceTrace: String? = null
        var videoUrl: String? = null
        var companyName: String? = null

        /**
         * Each null field prints as NULL. For example, a page sending only videoUrl "v" logs
         * Params(sourceTrace=NULL, videoUrl=v, companyName=NULL).
         */
        override fun toString(): String {
            return "Params(sourceTrace=${this.sourceTrace ?: "NULL"}, videoUrl=${this.videoUrl ?: "NULL"}, companyName=${this.companyName ?: "NULL"})"
        }
    }
}
