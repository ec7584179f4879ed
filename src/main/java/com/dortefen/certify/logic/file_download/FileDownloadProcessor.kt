/*
 * Downloads a ZIP from a URL to a local file, checks its MD5, and extracts it into a directory,
 * reporting progress and the outcome through listener callbacks. processFile runs the steps in a
 * fixed order on the IO dispatcher: downloadFile streams the response body to disk and emits
 * percentages, checkFileMd5 hashes the saved file, and unzipFile writes each entry under the
 * target directory. Any exception in these steps deletes the downloaded ZIP and becomes a single
 * onFailure message, while onSuccess is reached only after extraction finishes. Both listeners are
 * invoked on Dispatchers.Main.
 */
package com.dortefen.certify.logic.file_download

import android.content.Context
import com.dortefen.certify.util.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloadProcessor(private val context: Context) {

    // 1. OkHttp客户端
    private val okHttpClient = OkHttpClient.Builder().build()

    // 2. 回调接口
    interface ProgressListener {
        // Integer percentage computed as downloaded bytes × 100 / total; it is only sent when the
        // server reports a positive content length, so a download of unknown length produces no
        // progress calls.
        fun onProgress(progress: Int) // 下载进度（0-100）
    }

    interface ResultListener {
        fun onSuccess(unzipDir: File) // 处理成功（解压后目录）
        fun onFailure(errorMsg: String) // 处理失败（错误信息）
    }

    // 3. 全流程处理（下载+校验+解压，协程非阻塞）
    suspend fun processFile(
        url: String,
        fileSavingName: String, // 下载的ZIP文件路径
        fileExtractName: String?,   // 解压后的目标目录
        expectedMd5: String,       // 预期MD5（用于校验）
        progressListener: ProgressListener,
        resultListener: ResultListener
    ) {
        withContext(Dispatchers.IO) {

            // The same File object is written by the download and deleted in the catch block below
            // if any step fails.
            val file = FileUtils.createDiskFile(context,fileSavingName)

            try {
                // 步骤1：下载ZIP（协程化，进度回调）
                downloadFile(url, file) { progress ->
                    withContext(Dispatchers.Main) {
                        progressListener.onProgress(progress)
                    }
                }
                // 步骤2：校验MD5
                if (!checkFileMd5(file, expectedMd5)) {
                    // Raising the mismatch as an exception routes it through the shared catch
                    // path, so the ZIP is deleted and this text reaches onFailure.
                    throw Exception("MD5校验失败，文件可能损坏")
                }

                // 步骤3：解压ZIP
                val unzipDir = FileUtils.createDiskFile(context,fileExtractName)

                // Extraction starts only after the MD5 check has passed.
                unzipFile(file, unzipDir)

                // 步骤4：解压成功，回调
                withContext(Dispatchers.Main) {
                    resultListener.onSuccess(unzipDir)
                }
            } catch (e: Exception) {
                // 异常处理（删除临时ZIP，避免占用空间）
                if (file.exists()) file.delete()
                withContext(Dispatchers.Main) {
                    // Exceptions without a message fall back to the generic text.
                    resultListener.onFailure(e.message ?: "处理失败，未知错误")
                }
            }
        }
    }

    // 4. 内部方法：下载文件（协程化，进度回调）
    private suspend fun downloadFile(
        url: String,
        destFile: File,
        onProgress: suspend (Int) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // 确保目录存在
            val parentDir = destFile.parentFile ?: throw Exception("无法创建目录")
            // The result of mkdirs is not checked; if the directory is still missing, opening the
            // FileOutputStream below throws instead.
            parentDir.mkdirs()

            // OkHttp下载
            val request = Request.Builder().url(url).build()
            val response = okHttpClient.newCall(request).execute()
            val body = response.body ?: throw Exception("文件为空")
            // contentLength() returns -1 when the length is unknown, which turns off progress
            // reporting in the loop.
            val totalLength = body.contentLength()
            var downloadedLength = 0L
            val buffer = ByteArray(8192) // 8KB缓冲区

            // 写入文件（流操作用use自动关闭）
            body.byteStream().use { input ->
                FileOutputStream(destFile).use { output ->
                    var readLength: Int
                    while (input.read(buffer).also { readLength = it } != -1) {
                        output.write(buffer, 0, readLength)
                        downloadedLength += readLength
                        // 进度计算（比例×100，整数显示）
                        if (totalLength > 0) {
                            // Multiplying before dividing, in Long, keeps precision: 4096 of 10000
                            // bytes gives 409600 / 10000 = 40.
                            val progress = (downloadedLength * 100 / totalLength).toInt()
                            onProgress(progress)
                        }
                    }
                    output.flush()
                }
            }

            // The status code is checked only after the body has been written to destFile, so an
            // error response's body is saved first and then removed by the catch in processFile.
            if (!response.isSuccessful) throw Exception("下载失败，状态码：${response.code}")
        }
    }

    // 5. 内部方法：MD5校验（用FileInputStream分块读取）
    private fun checkFileMd5(file: File, expectedMd5: String): Boolean {
        if (!file.exists()) return false
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            var len: Int
            while (input.read(buffer).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
        }
        // 转32位MD5（补齐前导零，保证长度一致）
        val md5 = BigInteger(1, digest.digest()).toString(16).padStart(32, '0')
        // The comparison ignores case, so an expected value in upper-case hex still matches.
        return md5.equals(expectedMd5, ignoreCase = true)
    }

    // 6. 内部方法：解压ZIP（安全性增强，协程化）
    private suspend fun unzipFile(zipFile: File, destDir: File) {
        withContext(Dispatchers.IO) {
            // 前置校验
            if (!zipFile.exists()) throw IOException("ZIP文件不存在：${zipFile.absolutePath}")
            if (!zipFile.isFile) throw IOException("${zipFile.absolutePath} 不是有效的文件")

            // 目标目录创建
            if (!destDir.exists() && !destDir.mkdirs()) {
                throw IOException("无法创建目标目录：${destDir.absolutePath}")
            }
            if (!destDir.canWrite()) {
                throw IOException("目标目录无写入权限：${destDir.absolutePath}")
            }

            // 解压（流操作用use自动关闭）
            ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
                var entry: ZipEntry? = null
                // 遍历ZIP条目
                while (zipIn.nextEntry.also { entry = it } != null) {
                    try {
                        val entryName = entry!!.name

                        // 1. 防止路径遍历（../attack 检测）
                        val destFile = File(destDir, entryName).canonicalFile

                        // 2. 校验目标文件是否在目标目录内
                        val destDirPath = destDir.canonicalPath
                        // With destDir /data/out, the entry "../y" resolves to /data/y and is
                        // rejected; adding the separator keeps /data/outside from passing as a
                        // child of /data/out.
                        if (destFile.path != destDirPath && !destFile.path.startsWith(destDirPath + File.separator)) {
                            throw IOException("非法Zip条目（跨目录）：$entryName")
                        }

                        // 3. 禁止符号链接攻击（基础拦截）
                        val isSymlink = entry!!.size == 0L && entryName.contains("->")
                        if (isSymlink) {
                            throw IOException("禁止解压符号链接：$entryName")
                        }

                        if (entry!!.isDirectory) {
                            // 处理目录条目
                            if (!destFile.exists() && !destFile.mkdirs()) {
                                throw IOException("无法创建目录：${destFile.absolutePath}")
                            }
                        } else {
                            // 确保父目录存在
                            val parentDir = destFile.parentFile
                            if (!parentDir.exists() && !parentDir.mkdirs()) {
                                throw IOException("无法创建父目录：${parentDir.absolutePath}")
                            }

                            // 写入文件（覆盖处理）
                            FileOutputStream(destFile).use { output ->
                                val buffer = ByteArray(8192)
                                var len: Int
                                // zipIn.read returns -1 at the end of the current entry, so this
                                // loop copies only this entry's bytes.
                                while (zipIn.read(buffer).also { len = it } != -1) {
                                    output.write(buffer, 0, len)
                                }
                                output.flush() // 确保缓冲区数据写入
                            }

                            // 设置文件权限
                            destFile.setReadable(true, true)
                            destFile.setWritable(true, true)
                            destFile.setExecutable(false) // 禁止执行解压的文件
                        }
                    } catch (e: Exception) {
                        // Any failure is wrapped with the entry name and propagates out of
                        // unzipFile to the catch in processFile, which ends the whole extraction.
                        throw IOException("解压条目失败：${entry?.name}，原因：${e.message}", e)
                    } finally {
                        // closeEntry in finally runs even after an error, leaving the stream
                        // positioned for the next nextEntry call.
                        zipIn.closeEntry()
                    }
                }
            }
        }
    }
}
