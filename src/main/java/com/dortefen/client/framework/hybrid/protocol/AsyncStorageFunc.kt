package com.dortefen.client.framework.hybrid.protocol

import android.content.Context
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import org.json.JSONObject

/**
 * 页面的本地存储：{"type":"get|set|remove","key":"...","value":"..."}；
 * get 回传 {"key":..,"value":..}，没有时 value 为空串
 */
class AsyncStorageFunc(context: WebContext) : AbstractWebInvokeParser<AsyncStorageFunc.Params>(context) {

    class Params {
        var type: String? = null
        var key: String? = null
        var value: String? = null
    }

    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val key = data?.key
        if (data == null || key.isNullOrEmpty()) return true
        val sp = context.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        when (data.type) {
            "set" -> sp.edit().putString(key, data.value ?: "").apply()
            "remove" -> sp.edit().remove(key).apply()
            else -> {
                val result = JSONObject()
                result.put("key", key)
                result.put("value", sp.getString(key, "") ?: "")
                callbackWeb(result.toString())
            }
        }
        return true
    }

    companion object {
        private const val SP_NAME = "hybrid_async_storage"
    }
}
