/*
 * Uploads an image file that is already compressed. It first asks the platform location API for a
 * location, then uploads the file through CFUploadService with the WUBA client type, and maps the
 * returned path into a ZpbAuditRemoteContentItemVo holding the full picture URL, longitude and
 * latitude. Nothing runs until the returned Observable is subscribed. On an error a toast is shown
 * on the main thread, and the error still reaches the subscriber.
 */
package com.dortefen.jobb.audit.airoom.utils

import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteContentItemVo
import com.dortefen.jobb.audit.base.RxActivity
import com.dortefen.jobb.audit.constant.Config
import com.dortefen.jobb.audit.upload.CFUploadConfig
import com.dortefen.jobb.audit.upload.CFUploadService
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation
import com.dortefen.zpb.platform.api.location.ZPLocation
import com.dortefen.zpb.platform.api.toast.ZPToast
import java.io.File
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * AI 审核图片上传处理器
 * 负责处理 图片压缩(已外部完成) -> 获取地理位置 -> 上传服务器 的完整流程
 */
class AiAuditImageUploader(private val activity: RxActivity) {

    companion object {
        private const val TAG = "RemoteAiAudit"
    }

    /**
     * 执行上传流程
     * @param file 压缩后的本地图片文件
     * @return Observable<ZpbAuditRemoteContentItemVo> 上传成功后的图片信息
     */
    fun uploadImage(file: File): Observable<ZpbAuditRemoteContentItemVo> {
        // The upload starts only after a location is emitted, so a failed or null location ends
        // the flow before any upload is attempted.
        return getLocation()
            .flatMap { location ->
                performUpload(file, location)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable ->
                Logger.e(TAG, "Upload flow failed", throwable)
                // The SecurityExceptions built in getLocation carry location-specific messages, so
                // their text is shown directly; any other failure gets the generic network
                // message.
                if (throwable is SecurityException) {
                    ZPToast.showToast(throwable.message)
                } else {
                    ZPToast.showToast("图片上传失败，请检查网络稍后再试")
                }
            }
            .doOnNext { vo ->
                Logger.d(TAG, "Upload flow success: ${vo.content}")
            }
    }

    /**
     * Wraps the callback-based location observer in an Observable. A null location on success
     * becomes an error, so downstream only ever receives a non-null location.
     */
    private fun getLocation(): Observable<ZPBSafetyLocation> {
        return Observable.create { subscriber ->
            ZPLocation.getZPLocationApi().getIZPLocationObserver(activity, object : IZPBLocationObserver {
                override fun onSuccess(location: ZPBSafetyLocation?) {
                    if (location != null) {
                        subscriber.onNext(location)
                        subscriber.onCompleted()
                    } else {
                        subscriber.onError(SecurityException("经纬度为空"))
                    }
                }

                override fun onFail(location: ZPBSafetyLocation?) {
                    subscriber.onError(SecurityException("获取经纬度失败，请检查权限"))
                }
            })
        }
    }

    /**
     * uploadImage always passes a non-null location here, so the 0.0 fallbacks apply only to other
     * callers.
     */
    private fun performUpload(file: File, location: ZPBSafetyLocation?): Observable<ZpbAuditRemoteContentItemVo> {
        // A new upload service is created per call, and the emitted upload path is expanded with
        // Config.getFullPicUrl before it is stored.
        return CFUploadService()
            .execute(CFUploadConfig.UploadClientType.WUBA, file.absolutePath)
            .map { uploadUrl ->
                ZpbAuditRemoteContentItemVo(
                    Config.getFullPicUrl(uploadUrl),
                    location?.lon ?: 0.0,
                    location?.lat ?: 0.0
                )
            }
    }
}
