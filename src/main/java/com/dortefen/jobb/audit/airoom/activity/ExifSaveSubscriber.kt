/*
 * Writes the rotation degree into the file's EXIF data and passes the same file on.
 */
package com.dortefen.jobb.audit.airoom.activity

import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.utils.CompressUtils
import java.io.File

private const val TAG = "RemoteAiAudit"

/**
 * 保存文件旋转角
 */
internal class ExifSaveSubscriber(private val degree: Int) : (File) -> File {

    override fun invoke(file: File): File {
        // A failure is only logged, so the next step still gets the file.
        try {
            CompressUtils.saveExifOrientation(file.absolutePath, degree)
        } catch (e: Exception) {
            Logger.e(TAG, "[上传] EXIF保存失败", e)
        }
        return file
    }
}
