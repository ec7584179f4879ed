package com.dortefen.certify.util

import android.content.Context
import java.io.File

/**
 * 认证SDK的文件存放在 filesDir/certify 下
 */
object FileUtils {

    @JvmStatic
    fun isFileExists(path: String?): Boolean {
        return !path.isNullOrEmpty() && File(path).exists()
    }

    /**
     * 返回 filesDir/certify/name，并建好其上级目录
     */
    @JvmStatic
    fun createDiskFile(context: Context, name: String?): File {
        val dir = File(context.filesDir, "certify")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, name ?: "")
    }
}
