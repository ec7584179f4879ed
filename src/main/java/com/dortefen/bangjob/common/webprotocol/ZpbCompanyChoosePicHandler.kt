/*
 * Lets a web page pick company pictures. invoke first asks for the ALL_STORAGE permission. Only on
 * grant does it start ZpbPicSelectUploadActivity for a result under request code 9003. The result
 * listener is registered right after the permission request, whatever its outcome.
 * onActivityResult then sends the PicPickResponse serialized by that activity back to the page as
 * JSON. Denial, cancel, a missing Intent or a result of the wrong type each send a PicPickResponse
 * with ERROR_CODE and an empty list instead.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.dortefen.api.zp.permission.IPermissionCallback
import com.dortefen.api.zp.permission.ZpPermission
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.information.common.BInfoPermissionScene
import com.dortefen.jobb.information.view.activity.pic.ZpbPicSelectUploadActivity
import com.dortefen.jobb.information.view.activity.video.vo.PicPickResponse

class ZpbCompanyChoosePicHandler(context: WebContext) :
    AbstractWebInvokeParser<ZpbCompanyChoosePicHandler.Params>(context) {

    companion object {
        private const val TAG = "ZpbCompanyChoosePicHandler"
        /**
         * onActivityResult ignores any request code other than this one. The sibling handlers use
         * 9001 and 9002, so the codes must stay distinct for results to reach the right handler.
         */
        private const val REQUEST_CODE_INVEST = 9003
    }

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        Logger.d(TAG, "invoke data: $data")
        // A null Params means nothing is started and no listener is registered. The page gets no
        // callback.
        if (data == null) {
            Logger.e(TAG, "Invalid null params")
            return false
        }
        val permissionCallback = object : IPermissionCallback {
            override fun onGranted(isOpen: Boolean) {
                val intent = Intent(context.activity, ZpbPicSelectUploadActivity::class.java)
                with(intent) {
                    val bundle = Bundle()
                    // If the page sends no maxCount, the picker is given a limit of 1.
                    bundle.putInt("key_comp_img_size", data.maxCount ?: 1)
                    bundle.putString("key_comp_img_trace", data.sourceTrace)
                    bundle.putString("key_comp_img_token_source", data.sourceFrom)
                    putExtras(bundle)
                }
                // The activity is started from context.activity, so its result comes back to that
                // activity and then reaches the registered listener.
                context.activity.startActivityForResult(intent, REQUEST_CODE_INVEST)
            }

            override fun onDenied(permissionList: MutableList<String>) {
                //权限禁止后，回传调用方结果
                callbackWeb(
                    JsonUtils.toJson(
                        PicPickResponse(PicPickResponse.ERROR_CODE, emptyList())
                    )
                )
            }

            // Cancel is reported the same way as denial, so the page always hears back when no
            // picker opens.
            override fun onCancel() {
                callbackWeb(
                    JsonUtils.toJson(
                        PicPickResponse(PicPickResponse.ERROR_CODE, emptyList())
                    )
                )
            }
        }
        ZpPermission.requestPermission(
            context.context,
            BInfoPermissionScene.ALL_STORAGE,
            permissionCallback
        )
        // 注册监听事件，当Activity跳转返回时获得相应回调
        registerOnActivityResultListener(REQUEST_CODE_INVEST, context, this)
        // This returns false even though the flow has started. The real answer reaches the page
        // later through callbackWeb.
        return false
    }


    override fun onActivityResult(
        context: WebContext,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(context, requestCode, resultCode, data)
        // A result other than RESULT_OK, such as the user backing out of the picker, sends nothing
        // to the page.
        if (requestCode == REQUEST_CODE_INVEST && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                callbackWeb(
                    JsonUtils.toJson(PicPickResponse(PicPickResponse.ERROR_CODE, emptyList()))
                )
                return
            }
            val valueObj = data.getSerializableExtra("select_upload_Result")
            // Any extra that is not a PicPickResponse, null included, becomes null here. That
            // sends the error response below.
            val response = if (valueObj is PicPickResponse) {
               valueObj
            } else {
                null
            }
            if (response != null) {
                callbackWeb(JsonUtils.toJson(response))
            } else {
                callbackWeb(
                    JsonUtils.toJson(PicPickResponse(PicPickResponse.ERROR_CODE, emptyList()))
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
