package com.dortefen.bangjob.dexsoloader.core

import com.dortefen.bangjob.dexsoloader.download.Downloader
import com.dortefen.bangjob.dexsoloader.loader.DexLog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * 默认下载器：HttpURLConnection写入临时文件，完成后改名
 */
class SimpleDownloader : Downloader {

    override fun download(url: String, target: File): Boolean {
        val tmp = File(target.path + ".tmp")
        var connection: HttpURLConnection? = null
        return try {
            target.parentFile?.mkdirs()
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                DexLog.e(TAG, "download code:${connection.responseCode},url:$url")
                return false
            }
            connection.inputStream.use { input -> tmp.outputStream().use { input.copyTo(it) } }
            target.delete()
            tmp.renameTo(target)
        } catch (e: Exception) {
            DexLog.e(TAG, "download error:${e.message}")
            tmp.delete()
            false
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        private const val TAG = "SimpleDownloader"
    }
}
