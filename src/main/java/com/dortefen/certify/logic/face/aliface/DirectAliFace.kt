/*
 * Wraps the Alibaba Cloud face SDK behind dynamic loading. Every flow first calls
 * DynamicAliFaceDispose.aliDynamic and continues only when it reports code 0; otherwise it
 * forwards that code and info. getMetaInfos then initializes the SDK and returns its meta info.
 * aliFaceVerify first obtains camera permission, either through the host app's
 * BusinessPermissionApply hook or through DynamicPermissionManager, then verifies the certify id.
 * Null info from the SDK reaches callers as an empty string.
 */
package com.dortefen.certify.logic.face.aliface

import android.app.Activity
import android.content.Context
import com.dortefen.certify.logic.dynamic.AliFaceCallback
import com.dortefen.certify.logic.dynamic.DynamicAliFaceDispose
import com.dortefen.certify.logic.dynamic.DynamicDataCallback
import com.dortefen.dynamic.permission.DynamicPermissionManager
import com.dortefen.dynamic.permission.Permission
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback
import com.dortefen.xxzl.common.utils.BusinessPermissionApply

/**
 * 阿里人脸
 **/

object DirectAliFace {

    fun getMetaInfos(context : Context, directAliFaceGetMetaInfosCallback: DirectAliFaceGetMetaInfosCallback){
        DynamicAliFaceDispose.aliDynamic(context, object : DynamicDataCallback {
            override fun dynamic(code: Int, info: String?) {
                if (code == 0){
                    if (null != context){
                        //初始化阿里云人脸
                        DynamicAliFaceDispose.aliFaceInitDynamic(context)
                        //获取阿里云人脸MetaInfo
                        var aliFaceMetaInfo = DynamicAliFaceDispose.aliFaceMetaInfos(context)
                        // Initialization runs on each successful call and must happen before the
                        // meta info is read; success is reported as code 0 with that meta info,
                        // failures with an empty meta info.
                        directAliFaceGetMetaInfosCallback.resultCallback(0,"成功",aliFaceMetaInfo)

                    }else {
                        directAliFaceGetMetaInfosCallback.resultCallback(-124,"context参数为空","")
                    }
                }else {
                    directAliFaceGetMetaInfosCallback.resultCallback(code,info ?: "","")
                }
            }
        })
    }

    /**
     * 阿里人脸动态下发及采集
     */
    fun aliFaceVerify(context : Context, certifyId : String, directAliFaceVerifyCallback: DirectAliFaceVerifyCallback){
        //预采集动态下发权限检测
        if (BusinessPermissionApply.permissionApplyEnabled()){
            //需要业务调用方申请权限
            val permissionApplyResult = PermissionApplyResult(context,certifyId,directAliFaceVerifyCallback)
            // Only CAMERA is requested here, and the flow resumes asynchronously in
            // PermissionApplyResult once the host app reports the outcome.
            BusinessPermissionApply.applyPermission(context, arrayOf(android.Manifest.permission.CAMERA),permissionApplyResult)
        }else {
            //需要SDK内部申请权限
            DynamicPermissionManager.from(context as Activity) //传入activity
                .request(Permission.CAMERA) //申请单个权限
                .showDefaultRationaleView("相机权限使用说明","我们需要你的相机权限，将用于拍照、扫一扫、视频通话、视频录制、头像上传、内容发布、认证服务") //使用默认文案显示权限说明
                .denied {//拒绝施加的行动
                    //权限拒绝后的处理
                    directAliFaceVerifyCallback.resultCallback(-127, "权限异常，未获取权限")
                }
                .granted{//赋予的行动
                    // Same load-then-verify sequence as PermissionApplyResult, so a change to one
                    // path usually belongs in both; denial is reported as -127.
                    DynamicAliFaceDispose.aliDynamic(context, object : DynamicDataCallback {
                        override fun dynamic(code: Int, info: String?) {
                            if (code == 0){
                                DynamicAliFaceDispose.aliFaceVerify(context, certifyId,object : AliFaceCallback {
                                    override fun aliFaceData(code: Int, info: String?) {
                                        directAliFaceVerifyCallback.resultCallback(code,info ?: "")
                                    }
                                })
                            }else {
                                directAliFaceVerifyCallback.resultCallback(code,info ?: "")
                            }
                        }
                    })
                }.cancel {//权限同意之前 不需要考虑
                }.checkPermission() //检测权限
        }
    }

    /**
     * Holds the context and certify id until the host app's permission result arrives. True runs
     * the dynamic load and then verification, and false reports -127.
     */
    class PermissionApplyResult(private val context : Context,private val certifyId : String,val directAliFaceVerifyCallback: DirectAliFaceVerifyCallback) : PermissionApplyResultCallback {

        override fun permissionApplyResult(result: Boolean) {
            if (result){
                DynamicAliFaceDispose.aliDynamic(context, object : DynamicDataCallback {
                    override fun dynamic(code: Int, info: String?) {
                        if (code == 0){
                            DynamicAliFaceDispose.aliFaceVerify(context, certifyId,object : AliFaceCallback {
                                override fun aliFaceData(code: Int, info: String?) {
                                    directAliFaceVerifyCallback.resultCallback(code,info ?: "")
                                }
                            })
                        }else {
                            directAliFaceVerifyCallback.resultCallback(code,info ?: "")
                        }
                    }
                })

            }else {
                directAliFaceVerifyCallback.resultCallback(-127, "权限异常，未获取权限")
            }
        }

    }
}
