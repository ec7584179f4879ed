/*
 * Runs Baidu face verification as a FaceCaller. onStart initializes the Baidu SDK; on init code
 * 1000 it builds the verify parameters from the FaceModel and starts verification, whose callback
 * feeds faceResult. Every path, including a failed init, ends in exactly one notifyResult with a
 * code and message.
 */
package com.dortefen.certify.logic.face

import android.app.Activity
import com.dortefen.certify.logic.face.baidu.BaiduFaceManager
import com.dortefen.certify.logic.face.baidu.DirectBaiduFaceInitCallback
import com.dortefen.certify.logic.face.baidu.DirectBaiduFaceStartCallback
import com.dortefen.certify.model.FaceModel
import org.json.JSONException
import org.json.JSONObject

/**
 * 百度人脸扫描实现
 */
class BaiduImp(activity : Activity) : FaceCaller(activity) {

    override fun onStart(faceModel: FaceModel?) {
        BaiduFaceManager.baiduFaceInit(getActivity()!!, object : DirectBaiduFaceInitCallback {

            override fun resultCallback(resultCode: Int, resultMsg: String) {
                if (resultCode == 1000){
                    val params = HashMap<String,Any>()
                    if (null != faceModel){
                        params["verify_token"] = faceModel.faceChargeId
                    }else {
                        // A null faceModel is reported as -585 before verification starts, since
                        // the verify token comes from it.
                        notifyResult(-585,"faceModel数据为空")
                        return
                    }
                    params["certificate_type"] = 0
                    params["match_source"] = "0"
                    BaiduFaceManager.baiduStartFaceVerify(getActivity()!!, params, object : DirectBaiduFaceStartCallback {
                        override fun resultCallback(resultCode: Int, resultMap: Map<String, Any>) {
                            faceResult(resultCode,resultMap)
                        }
                    })
                }else {
                    notifyResult(resultCode,resultMsg)
                }
            }
        })
    }

    internal fun faceResult(resultCode:Int,resultMap:Map<String,Any>){
        // Code 0 means the SDK returned a JSON reply; the reported code and text come from its
        // fields. Absent fields fall back to log_id "2", error_code -584 and a fixed message,
        // while a parse failure keeps -583 and log id "1". For example
        // {"error_code":0,"log_id":"7"} reports 0 with log_id：7.
        if (resultCode == 0){
            var errorCode:Int = -583
            var errorMessage:String = "百度人脸格式json解析失败"
            var logId:String = "1"
            val result: String = resultMap["resultJson"] as String
            try {
                val json = JSONObject(result)
                logId = json.optString("log_id","2")
                errorCode = json.optInt("error_code",-584)
                errorMessage = json.optString("error_msg","此参数百度人脸无返回数据")
            }catch (e: JSONException){
                notifyResult(errorCode,"error_msg：百度人脸格式json解析失败 log_id："+logId)
                return
            }
            notifyResult(errorCode,"error_msg："+errorMessage+" log_id："+logId)
        }else {
            // A non-zero code is passed through unchanged, with resultMsg as text, which becomes
            // "null" if that key is absent.
            notifyResult(resultCode,resultMap["resultMsg"].toString())
        }
    }
}
