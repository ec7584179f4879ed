/*
 * Routes video URLs through one lazily built local caching proxy, so playback is served from a
 * disk cache under the app's files directory. proxyUrl first calls ensureInit, which initializes
 * statistics on every call but builds the shared proxy only once, under the object's lock. If no
 * proxy is available or getProxyUrl throws, the raw URL is returned so playback can still go
 * ahead. Each cache file is named by the MD5 of its URL with the query string removed.
 */
package com.dortefen.jobb.audit.airoom.player

import android.content.Context
import android.text.TextUtils
import com.zenvelor.videocache.HttpProxyCacheServer
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.wplayer.statistics.StatisticsManager
import java.io.File
import java.security.MessageDigest

object ZenveLorProxyHelper {

    private const val TAG = "ZenveLorProxyHelper"

    private const val VIDEO_CACHE = "/ZpbAuditVideoCache/" // 视频缓存文件夹
    /**
     * Together with the 20-file cap, this limits the cache to 50 MiB, which is 52,428,800 bytes.
     */
    private const val VIDEO_CACHE_MAX_SIZE = 50 * 1024 * 1024L  // 50M
    private const val VIDEO_CACHE_FILES_MAX_COUNT = 20
    private const val STATISTICS_BIZ = "zpb_audit"

    // 懒加载
    @Volatile
    private var proxy: HttpProxyCacheServer? = null

    @Synchronized
    fun ensureInit(context: Context) {
        val ctx = context.applicationContext
        try {
            // This runs on every call, before the null check, and a failure is only logged so that
            // proxy creation still proceeds.
            StatisticsManager.init(ctx, STATISTICS_BIZ)
        } catch (e: Exception) {
            Logger.e(TAG, "StatisticsManager.init fail", e)
        }
        // A proxy that already exists is reused, so repeated calls never start a second server.
        if (proxy != null) {
            return
        }

        proxy = newProxy(ctx)
    }

    /**
     * 代理 url 替换
     */
    fun proxyUrl(context: Context, url: String): String {
        ensureInit(context)

        val server = proxy ?: return url

        return try {
            server.getProxyUrl(url)
        } catch (e: Exception) {
            Logger.e(TAG, "getProxyUrl fail, use raw url", e)
            url
        }
    }

    private fun newProxy(context: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context.applicationContext)
            .cacheDirectory(File(context.filesDir.absolutePath + VIDEO_CACHE))
            .maxCacheSize(VIDEO_CACHE_MAX_SIZE)
            .maxCacheFilesCount(VIDEO_CACHE_FILES_MAX_COUNT)
            .fileNameGenerator {
                var str = it
                // An empty URL skips trimming and is hashed as it is.
                if (!TextUtils.isEmpty(it)) {
                    val idx = it.indexOf('?')
                    if (it.contains("?")) {
                        // 去掉问号之后所有的东西
                        str = it.substring(0, idx)
                    }
                }
                md5(str)
            }
            .build()
    }

    private fun md5(input: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val hashBytes = md.digest(input.toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex digits, which gives a 32-character name.
            hashBytes.joinToString(separator = "") { "%02x".format(it) }
        } catch (e: Exception) {
            // The fallback name is the decimal hashCode, which may be negative.
            input.hashCode().toString()
        }
    }
}
