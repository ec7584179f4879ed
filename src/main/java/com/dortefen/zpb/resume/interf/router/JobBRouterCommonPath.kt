package com.dortefen.zpb.resume.interf.router

import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import java.net.URLEncoder

/**
 * 此处统计B端的路由Path，方便统一管理
 */
object JobBRouterCommonPath {
    private val TAG = JobBRouterCommonPath::class.java.simpleName

    private const val SCHEME = "zpb"
    private const val HOST = "client"
    private const val SCHEME_AND_HOST = "$SCHEME://$HOST"

    /**
     * B端找人搜索页
     */
    const val ROUTE_JOB_RESUME_SEARCH = "$SCHEME_AND_HOST/resumeSearch"

    const val ROUTE_JOB_CALL_PHONE_MARK_REPORT = "$SCHEME_AND_HOST/zpCallPhoneMarkReport"

    /**
     * 把整个参数转成 Json
     * zpb://client/xxxxx?data=Json
     * data
     */
    fun buildRouterUrl(sechmeHostpath: String?, params: Map<String, String>?): String? {
        // Same as the three-argument form with no extras.
        return buildRouterUrl(sechmeHostpath, params, null)
    }

    /**
     * 把整个参数转成 Json
     * zpb://client/xxxxx?data=Json&key1=vaule1&key2=value2
     * @param sechmeHostpath 基本路由
     * @param params 参数json
     * @param extras 扩展参数，key value 形式
     */
    fun buildRouterUrl(sechmeHostpath: String?, params: Map<String, String>?, extras: Map<String, String>?): String? {
        // A null, empty or whitespace-only path gives null rather than a URL.
        if (sechmeHostpath.isNullOrBlank()) {
            return null
        }
        // If JSON conversion or encoding throws, the bare path is returned instead.
        return runCatching {
            buildString {
                val queryStrList = mutableListOf<String>()
                params?.let {
                    queryStrList.add("data=${URLEncoder.encode(JsonUtils.toJson(it), "utf-8")}")
                }
                extras?.let {
                    // Each key and value is URL-encoded on its own, so extras {"a" to "b c"}
                    // becomes "a=b+c".
                    queryStrList.addAll(it.map { (key, value) ->
                        "${URLEncoder.encode(key, "utf-8")}=${URLEncoder.encode(value, "utf-8")}"
                    })
                }
                // The "?" is always added, so with both maps null the result is just the path
                // followed by "?".
                append("$sechmeHostpath?")
                append(queryStrList.joinToString("&"))
            }
        }.getOrDefault(sechmeHostpath).also {
            Logger.d(TAG, "buildRouterUrl result: $it")
        }
    }
}
