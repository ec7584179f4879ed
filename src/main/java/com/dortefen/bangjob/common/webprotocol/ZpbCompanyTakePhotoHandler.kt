/*
 * Serves a web page's request to take a company photo: it parses the JSON parameters, asks for
 * camera permission, and then starts the survey camera SDK with the page's config. Upload and
 * tracking listeners are registered only after the camera has started, inside the permission grant
 * callback. Upload outcomes become a JSON success or error payload that is passed to callbackWeb.
 * Tracking strings from the camera are parsed and forwarded to ZpTrace. invoke itself returns
 * false on every path, so any answer to the page arrives later through callbackWeb.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.api.zp.permission.IPermissionCallback
import com.dortefen.api.zp.permission.ZpPermission
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.bangjob.job.publish.DeResponseDeserialization
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.hrg.surveycamera.SurveyCamActivity
import com.dortefen.hrg.surveycamera.SurveyCamSDK
import com.dortefen.hrg.surveycamera.listener.OnPhotoUploadListener
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.information.common.BInfoPermissionScene

import org.json.JSONObject

class ZpbCompanyTakePhotoHandler(context: WebContext) :
    AbstractWebInvokeParser<ZpbCompanyTakePhotoHandler.Params>(context) {
    
    companion object {
        private const val TAG = "ZpbCompanyTakePhotoHandler"
        /**
         * These values fill the state field of ApiResponse: 1 marks Success and 0 marks Error.
         */
        private const val SUCCESS_CODE = 1
        private const val ERROR_CODE = 0
    }

    /**
     * Both fields may be absent in the incoming JSON; a null configData is replaced by an empty
     * string before it reaches setParamsJson.
     */
    class Params {
        var configData: String? = null
        var sourceTrace: String? = null
    }

    override fun parse(json: String): Params {
        return DeResponseDeserialization.fromJson(json, Params::class.java)
    }

    /**
     * A null data is rejected at once. Otherwise the permission request is started and false is
     * returned without waiting for the user's answer.
     */
    override fun invoke(context: WebContext, data: Params?): Boolean {
        Logger.d(TAG, "invoke data: $data")
        
        if (data == null) {
            Logger.e(TAG, "Invalid null params")
            return false
        }

        ZpPermission.requestPermission(context.context,
            BInfoPermissionScene.CAMERA,
            object : IPermissionCallback {
                override fun onGranted(isOpen: Boolean) {
                    // The result of setParamsJson is used only for the log line; the configured
                    // builder then shows error tips and starts the camera.
                    SurveyCamSDK.Builder().apply {
                        Logger.v(TAG, "Camera config data: ${setParamsJson(data.configData ?: "")}")
                    }.setNeedShowErrTip(true).start(context.context)

                    SurveyCamSDK.setGlobalUploadListener(createUploadListener())
                    // 监听webview脚本回调给外层的数据
                    SurveyCamSDK.setGlobalTrackEventListener {
                        handleTrackingEvent(it)
                    }
                }

                // Nothing is sent back to the page here, so the page gets no callback when the
                // permission prompt is cancelled.
                override fun onCancel() {
                }

                // A denial is reported to the page as an Error payload whose message is "no
                // permission!!!".
                override fun onDenied(permissionList: MutableList<String>) {
                    handleUploadError("no permission!!!")
                }

            })

        return false
    }

    private fun handleTrackingEvent(trackData: String) {
        Logger.d(TAG, "TRACKING_埋点数据: $trackData")
        // A parse failure yields null, so the event is logged and then dropped without tracing.
        parseTrackData(trackData)?.let { data ->
            ZpTrace.build({ SurveyCamActivity::class.simpleName }, data.actionType, data.pageType)
                .withEx1(data.params)
                .withEx2(data.reportId)
                .trace()
        }
    }

    private fun parseTrackData(json: String): TraceData? {
        return try {
            DeResponseDeserialization.fromJson(json, TraceData::class.java)
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to parse track data: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * Only actionType has a public setter; pageType, reportId and params can be filled only
     * through deserialization in the shown code.
     */
    class TraceData {
        var actionType: String? = null

        var pageType: String? = null
            private set

        var reportId: String? = null
            private set

        var params: String? = null
            private set
    }


    private fun createUploadListener() = object : OnPhotoUploadListener {
        // optString returns "" for missing keys. So {"photoUrl":"u"} leaves photoId blank and
        // produces "Invalid photo data", while a non-JSON result throws and is reported as "Parse
        // error: …".
        override fun onSuccess(result: String) {
            Logger.i(TAG, "Photo upload success: $result")
            try {
                val json = JSONObject(result)
                val photoResult = PhotoUploadResult(
                    photoUrl = json.optString("photoUrl"),
                    photoId = json.optString("photoId")
                )
                Logger.d(TAG, "Photo upload success: $photoResult")
                if (photoResult.photoUrl.isBlank() || photoResult.photoId.isBlank()) {
                    handleUploadError("Invalid photo data")
                } else {
                    callbackWeb(buildSuccessResponse(photoResult))
                }
            } catch (e: Exception) {
                handleUploadError("Parse error: ${e.message}")
            }
        }

        override fun onError(message: String) {
            Logger.e(TAG, "Upload failed: $message")
            handleUploadError(message)
        }

        // Only logged; the page receives no response when the user cancels.
        override fun onCancel() {
            Logger.d(TAG, "User canceled photo upload")
        }
    }

    /**
     * photoUrl maps to imgUrl and photoId maps to imgId, with state defaulting to SUCCESS_CODE
     * (1).
     */
    private fun buildSuccessResponse(result: PhotoUploadResult): String {
        return JsonUtils.toJson(
            ApiResponse.Success(result.photoUrl, result.photoId)
        ).also { Logger.d(TAG, "Success JSON: $it") }
    }

    /**
     * This is the single error path shared by a permission denial, invalid or unparsable results
     * and SDK upload errors; each one sends an Error payload with state 0.
     */
    private fun handleUploadError(message: String) {
        Logger.e(TAG, "Upload failed: $message")
        callbackWeb(
            JsonUtils.toJson(
                ApiResponse.Error(
                    message
                )
            )
        )
    }

    /**
     * The sealed hierarchy limits replies to the page to these two shapes, which differ in their
     * fields and state value.
     */
    sealed class ApiResponse {
        data class Success(
            val imgUrl: String,
            val imgId: String,
            val state: Int = SUCCESS_CODE
        ) : ApiResponse()

        data class Error(
                val message: String,
                val state: Int = ERROR_CODE
        ) : ApiResponse()
    }

    /**
     * This holds the values read from the SDK's upload result before they are checked and
     * converted into ApiResponse.Success.
     */
    data class PhotoUploadResult(
        val photoUrl: String,
        val photoId: String
    )
}
