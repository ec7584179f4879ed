package com.dortefen.jobb.audit.airoom.utils

import com.dortefen.hrg.utils.log.Logger
import com.dortefen.wand.spi.android.ServiceProvider

import java.io.File

/**
 * 拍摄画面落盘的文件格式
 */
object YuvFileConfig {
    enum class ImageFormat(val suffix: String) {
        JPG(".jpg"),
        PNG(".png")
    }
}

/**
 * 把图片数据写到应用缓存目录下的dirName子目录，文件名取当前时间；失败返回null
 */
fun saveToCacheFile(format: YuvFileConfig.ImageFormat, data: ByteArray, dirName: String): File? {
    return try {
        val dir = File(ServiceProvider.getApplication().cacheDir, dirName)
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        val file = File(dir, "${System.currentTimeMillis()}${format.suffix}")
        file.writeBytes(data)
        file
    } catch (e: Exception) {
        Logger.e("YuvFileConfig", "save error: ${e.message}")
        null
    }
}
