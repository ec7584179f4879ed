/*
 * Builds a fetch request for data shown in a dynamic popup, from a JSON command.
 * FetchDataCmd.parser turns a command string into a URL and an optional extra parameter, and the
 * task passes that URL to BaseTask and adds the extra parameter as extDataParamStr.
 */
package com.dortefen.hrg.dialogctr.dynamic.task

import android.text.TextUtils
import com.dortefen.hrg.dialogctr.NetResultData
import com.dortefen.hrg.dialogctr.task.BaseTask
import org.json.JSONObject

/**
 * 获取动态弹窗中的数据
 */
class DyFetchDataTask(
     cmd: FetchDataCmd
) : BaseTask<NetResultData>(cmd.url) {
    init {
        addParam("extDataParamStr", cmd.extDataParamStr)
    }

    data class FetchDataCmd(
        val url: String,
        var extDataParamStr: String? = null
    ) {

        companion object {
            /**
             * Returns null for null or empty input, a missing or non-"fetchData" type, a missing
             * data object, an empty fetchDataUrl, or JSON that fails to parse. For example,
             * {"type":"fetchData","data":{"fetchDataUrl":"u"}} gives FetchDataCmd("u", ""),
             * because optString returns "" for a missing key.
             */
            fun parser(jsonStr: String?): FetchDataCmd? {
                if (jsonStr.isNullOrEmpty()) {
                    return null
                } else {
                    try {
                        val jsonObj = JSONObject(jsonStr)
                        val type = jsonObj.optString("type")
                        if (TextUtils.isEmpty(type)) return null
                        if (type == "fetchData") {
                            val data = jsonObj.optJSONObject("data")
                            val url = data?.optString("fetchDataUrl")
                            val extData = data?.optString("extDataParamStr")
                            if (!url.isNullOrEmpty()) {
                                return FetchDataCmd(url, extData)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return null
            }

        }

    }
}
