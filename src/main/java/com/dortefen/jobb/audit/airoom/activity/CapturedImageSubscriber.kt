/*
 * Takes the compressed capture file and hands it to the activity for upload, together with the
 * degree recorded when the shot was taken.
 */
package com.dortefen.jobb.audit.airoom.activity

import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.platform.api.toast.ZPToast
import java.io.File

private const val TAG = "RemoteAiAudit"

/**
 * 截图回调
 *
 * 截图成功后，执行上传操作
 */
internal class CapturedImageSubscriber(
    private val activity: AiAuditRoomActivity,
    private val capturedDegree: Int,
) : (File?) -> Unit {
    override fun invoke(compressFile: File?) {
        // The degree is fixed at construction, so rotating the device later does not change the
        // degree sent with this file.
        if (compressFile != null) {
            Logger.d(
                TAG,
                "[拍摄流程] 截图成功 - 文件: ${compressFile.name}, 大小: ${compressFile.length() / 1024}KB"
            )
            activity.uploadImage(compressFile, capturedDegree)
        } else {
            // 上传失败需要取消按钮加载
            activity.setOnBusy(false)
            ZPToast.showToast("上传失败，请重新拍摄")
        }
    }
}
