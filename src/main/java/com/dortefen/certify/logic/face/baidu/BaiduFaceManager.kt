/*
 * Gets the Baidu face SDK ready and runs a face check. It makes sure the SDK's unpacked resource
 * bundle is in the app's files directory, gives the model and native library paths to
 * FaceLiveManager, then starts FaceServiceManager with the license values. baiduFaceInit is the
 * entry point. If the bundle's marker file is missing, it passes download parameters and a
 * callback to FileDownloadManager, starts FileDownloadActivity, and goes on to startFace only when
 * the download succeeds. baiduStartFaceVerify forwards a verify request and its result and does
 * not touch this setup.
 */
package com.dortefen.certify.logic.face.baidu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import com.baidu.idl.face.api.manager.FaceServiceManager
import com.baidu.idl.facelive.api.FaceLiveManager
import com.dortefen.certify.logic.file_download.FileDownloadActivity
import com.dortefen.certify.logic.file_download.FileDownloadDataCallback
import com.dortefen.certify.logic.file_download.FileDownloadDataParams
import com.dortefen.certify.logic.file_download.FileDownloadDataResult
import com.dortefen.certify.logic.file_download.FileDownloadManager
import com.dortefen.certify.util.FileUtils

import java.io.File
import java.util.HashMap

/**
 * 百度人脸：资源包准备、SDK 初始化与人脸核验入口
 */
internal object BaiduFaceManager {

    /* 百度人脸授权值 */
    private const val KEY_NAME = "idl-key.face-android"
    /**
     * LICENSE_KEY, LICENSE_NAME and KEY_NAME are passed together to FaceServiceManager.init in
     * startFace; the first two hold the same value.
     */
    private const val LICENSE_KEY = "58_multi_license"
    private const val LICENSE_NAME = "58_multi_license"
    /* 百度人脸 SDK 资源包 */
    private const val CertifyBaiduFaceResName = "CertifyBaiduFaceRes1.0.1"
    /**
     * This expected MD5 goes to the downloader with the bundle zip, so it must change along with
     * CertifyBaiduFaceResName, which also names the folder that every path below is built from.
     */
    private const val CertifyBaiduFaceResMd5 = "c817468eca0d9251e8575c4635c9fddf"

    /**
     * 人脸配置预加载逻辑
     *
     * @param context                     指定上下文
     * @param directBaiduFaceInitCallback 预加载回调监听
     */
    fun baiduFaceInit(
        context: Context,
        directBaiduFaceInitCallback: DirectBaiduFaceInitCallback
    ) {
        // A context that is not an Activity is rejected with -581 before any file check, because
        // the download branch calls startActivity on this context without FLAG_ACTIVITY_NEW_TASK.
        if (isActivity(context).not()) {
            directBaiduFaceInitCallback.resultCallback(-581, "人脸数据错误")
            return
        }

        /* 判断资源包是否存在 */
        val validationResourcesPath =
            "${context.filesDir.absolutePath}/certify/$CertifyBaiduFaceResName/validation-resources.txt"
        // validation-resources.txt only marks that the bundle is in place; the model and library
        // files themselves are not checked here.
        if (FileUtils.isFileExists(validationResourcesPath)) {
            startFace(context, directBaiduFaceInitCallback)
        } else {
            /* 下载并解压资源包 */
            FileDownloadManager.setCallbackAndParams(
                FileDownloadDataParams(
                    "${CertifyBaiduFaceResName}.zip",
                    CertifyBaiduFaceResName,
                    "https://downloads.example/certifyBaiduFace/${CertifyBaiduFaceResName}.zip",
                    CertifyBaiduFaceResMd5
                ),
                object : FileDownloadDataCallback {
                    override fun onResult(result: FileDownloadDataResult) {
                        // A failed download and a false from setFaceConfig both report -582, so
                        // the caller cannot tell them apart by code.
                        if (result.isSuccess) {
                            startFace(context, directBaiduFaceInitCallback)
                        } else {
                            directBaiduFaceInitCallback.resultCallback(-582, "百度人脸资源加载失败")
                        }
                    }
                })
            // This runs only after setCallbackAndParams above, because FileDownloadActivity reads
            // FileDownloadManager.params in onCreate and reports failure when it is null.
            val intent = Intent(context, FileDownloadActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun baiduStartFaceVerify(
        context: Context,
        params: Map<String, Any?>,
        directBaiduFaceStartCallback: DirectBaiduFaceStartCallback
    ) {
        // params are forwarded without any checks, and the SDK's result code and map reach the
        // caller unchanged.
        FaceServiceManager.getInstance()
            .startFaceVerify(context, params) { resultCode, result ->
                directBaiduFaceStartCallback.resultCallback(
                    resultCode,
                    result
                )
            }
    }

    /**
     * 跳转百度人脸流程
     *
     * @param context               上下文
     * @param faceInitCallback 业务实现方回调
     */
    private fun startFace(
        context: Context,
        faceInitCallback: DirectBaiduFaceInitCallback
    ) {
        // SDK init runs only if the model and library paths were set; an unrecognised CPU ABI
        // makes setFaceConfig return false, so the caller gets -582 and init is never called.
        if (setFaceConfig(context)) {
            FaceServiceManager.getInstance().init(
                context,
                LICENSE_KEY,
                LICENSE_NAME,
                KEY_NAME
            ) { resultCode, result ->
                faceInitCallback.resultCallback(resultCode, result)
            }
        } else {
            faceInitCallback.resultCallback(-582, "百度人脸资源加载失败")
        }
    }

    private fun isActivity(context: Context?): Boolean {
        return if (context == null) {
            false
        } else context is Activity
    }

    /**
     * Returns false instead of throwing, since any exception is caught below, including the ones
     * getCpuABI throws; every path points into the same bundle directory whose marker file
     * baiduFaceInit checks.
     */
    private fun setFaceConfig(context: Context): Boolean {
        return try {
            val config = FaceLiveManager.getInstance().faceConfig
            //动作活体资源配置
            val resModel = HashMap<String, String>()
            val filePath =
                "${context.filesDir.absolutePath}/certify/$CertifyBaiduFaceResName/assets/"
            //设置检测模型
            resModel["detect"] =
                filePath + "detect/detect_rgb-customized-pa-faceid4_0.model.int8.0.0.6.1"
            //设置关键点模型
            resModel["align"] =
                filePath + "align/align-customized-pa-offlineCapture_withScore_quant_20200909.model.int8.6.4.7.1"
            //设置模糊检测模型
            resModel["blur"] =
                filePath + "blur/blur-customized-pa-addcloud_quant_e19.model.float32.3.0.13.1"
            //设置遮挡检测模型
            resModel["occlu"] =
                filePath + "occlusion/occlusion-customized-pa-paddle.model.float32.2.0.11.1"
            resModel["eyes"] =
                filePath + "eyes_close/eyes-customized-pa-caijiSDK60.model.int8-1.0.9.1"
            resModel["mouth"] =
                filePath + "mouth_close/mouth-customized-pa-caijiSDK60.model.int8-1.0.7.1"
            config.setResPaths(resModel)
            // The ABI picks the jniLibs subfolder; for example, arm64-v8a gives
            // .../jniLibs/arm64-v8a/libbdface_sdk.so.
            val cpuABI = getCpuABI(context)
            config.setLibPaths(
                arrayOf<String>(
                    context.filesDir.absolutePath + "/certify/$CertifyBaiduFaceResName/jniLibs/$cpuABI/libbd_facecollect_unifylicense.so",
                    context.filesDir.absolutePath + "/certify/$CertifyBaiduFaceResName/jniLibs/$cpuABI/libbdface_sdk.so"
                )
            )
            FaceLiveManager.getInstance().setFaceConfig(config)
            true
        } catch (e: Exception) {
            false
        }
    }

    /* 获取当前设备所兼容的CPU-ABI */
    private fun getCpuABI(context: Context): String {
        val systemCpuABI = Build.CPU_ABI

        // 若能拿到有效且主流的CPU-ABI，直接返回
        if (systemCpuABI != null) {
            // Only the two ARM ABIs are accepted directly; a device that reports, say, x86_64
            // falls through to the native library directory check.
            if (systemCpuABI == "armeabi-v7a" || systemCpuABI == "arm64-v8a") {
                return systemCpuABI
            }
        }

        // 若不能拿到有效的CPU-ABI，通过 applicationInfo 获取到应用的Native库目录。如64位设备上的"/data/app/<package>/lib/arm64"或32位设备上的"/data/app/<package>/lib/arm"。
        val nativeDirFile = File(context.applicationInfo.nativeLibraryDir)
        if (nativeDirFile.exists() && nativeDirFile.isDirectory) {
            // 拿到Native库目录下的任一文件，从其路径中判断架构
            val subFiles = nativeDirFile.listFiles()
            if (subFiles != null && subFiles.isNotEmpty()) {
                // Only the first listed entry is looked at; its path must contain /lib/arm64/ or
                // /lib/arm/, so a path such as .../lib/x86/... throws.
                val anyNativeLibPath = subFiles[0].path
                if (anyNativeLibPath.contains("/lib/arm64/")) {
                    return "arm64-v8a"
                } else if (anyNativeLibPath.contains("/lib/arm/")) {
                    return "armeabi-v7a"
                } else {
                    throw Exception("无法获取设备CPU ABI：未识别的架构路径（$anyNativeLibPath）")
                }
            } else {
                throw Exception("无法获取设备CPU ABI：Native库目录为空或无权限访问")
            }
        }

        throw Exception("无法获取设备CPU ABI：Native库目录不存在或不是目录")
    }

}
