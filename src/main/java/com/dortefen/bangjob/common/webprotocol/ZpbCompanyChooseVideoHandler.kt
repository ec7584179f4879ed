/*
 * Lets a web page choose a company video. invoke asks for the ALL_STORAGE permission. On grant it
 * starts VideoPickerActivity for a result under request code 9001, passing the source trace and
 * source from. The listener is registered right after the permission request. onActivityResult
 * sends the VideoPickEditResponse from the activity's extra to the page as JSON. Denial, a missing
 * Intent or a wrongly typed extra send a VideoPickEditResponse with ERROR_CODE and empty fields. A
 * cancelled permission request sends nothing.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import android.content.Intent

import com.dortefen.api.zp.permission.IPermissionCallback
import com.dortefen.api.zp.permission.ZpPermission
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.information.common.BInfoPermissionScene
import com.dortefen.jobb.information.view.activity.video.activity.VideoPickerActivity
import com.dortefen.jobb.information.view.activity.video.vo.VideoPickEditResponse

class ZpbCompanyChooseVideoHandler(context: WebContext) :
    AbstractWebInvokeParser<ZpbCompanyChooseVideoHandler.Params>(context) {

    companion object {
        private const val TAG = "ZpbCompanyChooseVideoHandler"
        /**
         * onActivityResult uses this code to filter results. It differs from 9003 for picture
         * picking and 9002 for playback in the sibling handlers.
         */
        private const val REQUEST_CODE_INVEST = 9001
    }

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        Logger.d(TAG, "invoke data: $data")
        // When the params are null, the method returns before the permission request or listener
        // registration. The page is given no callback.
        if (data == null) {
            Logger.e(TAG, "Invalid null params")
            return false
        }

        val permissionCallback = object : IPermissionCallback {
            override fun onGranted(isOpen: Boolean) {
                // Only sourceTrace and sourceFrom go into the Intent. maxCount is read from the
                // page but is not passed to the picker.
                val intent = Intent(context.context, VideoPickerActivity::class.java)
                with(intent) {
                    putExtra(VideoPickerActivity.SOURCE_TRACE, data.sourceTrace)
                    putExtra(VideoPickerActivity.SOURCE_FROM, data.sourceFrom)
                }
                context.activity.startActivityForResult(intent, REQUEST_CODE_INVEST)
            }

            // Denial sends ERROR_CODE with empty strings, so the page can end its waiting state.
            override fun onDenied(permissionList: MutableList<String>) {
                //权限禁止后，回传调用方结果
                callbackWeb(
                    JsonUtils.toJson(
                        VideoPickEditResponse(
                            VideoPickEditResponse.ERROR_CODE,
                            "",
                            ""
                        )
                    )
                )
            }

            // Unlike the picture handler, cancel sends no callback. The page hears nothing in that
            // case.
            override fun onCancel() {
            }
        }
        ZpPermission.requestPermission(
            context.context,
            BInfoPermissionScene.ALL_STORAGE,
            permissionCallback
        )
        // 注册监听事件，当Activity跳转返回时获得相应回调
        registerOnActivityResultListener(REQUEST_CODE_INVEST, context, this)
        // The method returns false on this path too. The chosen video reaches the page only later,
        // through callbackWeb in onActivityResult.
        return false
    }


    override fun onActivityResult(
        context: WebContext,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(context, requestCode, resultCode, data)
        // Only RESULT_OK under this handler's code produces a callback. A picker closed without
        // confirming sends nothing.
        if (requestCode == REQUEST_CODE_INVEST && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                callbackWeb(
                    JsonUtils.toJson(
                        VideoPickEditResponse(
                            VideoPickEditResponse.ERROR_CODE,
                            "",
                            ""
                        )
                    )
                )
                return
            }
            val valueObj = data.getSerializableExtra("select_upload_video_result")
            // A null or non-VideoPickEditResponse extra becomes null here. That leads to the error
            // response below.
            val response = if (valueObj is VideoPickEditResponse) {
                valueObj
            } else {
                null
            }
            if (response != null) {
                callbackWeb(JsonUtils.toJson(response))
            } else {
                callbackWeb(
                    JsonUtils.toJson(
                        VideoPickEditResponse(
                            VideoPickEditResponse.ERROR_CODE,
                            "",
                            ""
                        )
                    )
                )
            }
        }
    }

    class Params {
        var maxCount: Int? = null
        var sourceTrace: String? = null
        var sourceFrom: String? = null
    }
}
