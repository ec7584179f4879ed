/*
 * Copies an app asset to a file path and reads or writes a whole text stream. I/O failures are
 * reported by return value, false or null, and the stack trace is printed. Each method closes the
 * streams it opens or is given, so a stream passed in cannot be used after the call.
 */
package com.dortefen.hrg.minicard.utils

import android.content.Context
import android.content.res.AssetManager
import android.text.TextUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter

/**
 * FileUtils
 *
 * 文件工具类
 *
 *
 */
object FileUtils {

    /**
     *
     * Title: copyAsset2SDCard
     *
     * Description: 拷贝资源文件到指定目录
     *
     * @param context 上下文环境
     * @param name 资源文件路径
     * @param target_path 拷贝目标文件路径
     * @param startCopy 开始拷贝时回调，参数为文件大小
     * @return 是否拷贝成功
     */
    fun copyAsset2SDCard(
        context: Context,
        name: String?,
        target_path: String?,
        startCopy: ((fileSize: Long) -> Unit)? = null
    ): Boolean {
        var result = true
        // A null or empty target path fails before any file is touched.
        if (null == target_path || TextUtils.isEmpty(target_path)) {
            return false
        }
        val targetFile = File(target_path)
        var outputStream: OutputStream? = null
        // Opening the output stream creates or truncates the target file, even if the asset then
        // fails to open.
        outputStream = try {
            FileOutputStream(targetFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        }
        val assetManager: AssetManager = context.assets
        var inputStream: InputStream? = null
        val buffer = ByteArray(1024 * 4)
        var read = 0
        try {
            inputStream = assetManager.open(name!!)
            // available() is reported to startCopy as the size before any byte is copied.
            startCopy?.invoke(inputStream.available().toLong())
            // Copies in 4 KB chunks; read holds each chunk's byte count, so only the filled part
            // of buffer is written.
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
                outputStream.flush()
            }
        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        } finally {
            // Errors while closing are swallowed, so they do not change result.
            try {
                outputStream.close()
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     *
     *
     * Title: readString
     *
     * Description: 从文件中读取String
     *
     *
     * @param input    输入流
     * @return [String]
     */
    fun readString(input: InputStream): String? {
        var str: String? = null
        try {
            // A stream reporting zero available bytes yields null rather than an empty string.
            if (input.available() != 0) {
                val bf = BufferedReader(InputStreamReader(input))
                val sb = StringBuilder()
                var tmp: String?
                while (bf.readLine().also { tmp = it } != null) {
                    // readLine drops line terminators, so a line feed is added back after each line.
                    sb.append(tmp).append('\n')
                }
                bf.close()
                // Example: lines "a" and "b" give "a\nb\n", so any text read ends with a line
                // feed.
                str = sb.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                input.close()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        return str
    }
    /**
     *
     *
     * Title: writeString
     *
     *
     * Description: 把String写入到文件
     *
     * @param outputExt 输出流
     * @param content   要写入的内容
     * @return 是否写入成功
     */
    fun writeString(outputExt: OutputStream, content: String): Boolean {
        var res = true
        try {
            // The writer uses the platform default charset. Closing it also closes outputExt, so
            // the close in finally matters when write or flush throws.
            val output = BufferedWriter(OutputStreamWriter(outputExt))
            output.write(content)
            output.flush()
            output.close()
        } catch (e: Exception) {
            res = false
            e.printStackTrace()
        } finally {
            try {
                outputExt.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return res
    }
}
