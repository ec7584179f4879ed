/*
 * A remote popup setting: an id, a raw page string that PageNameDefine.parser turns into page
 * names, and a jumpctr flag. buildFromJSON returns null for null JSON or an empty id.
 */
package com.dortefen.client.framework.dialogctr

import android.text.TextUtils

import org.json.JSONObject

data class RemoteToastCfg(val id: String, private var page: String? = null, private var jumpctr: Int? = 0) {
    fun isJumpCtr(): Boolean {
        // Only the exact value 1 counts as enabled.
        return jumpctr != null && jumpctr == 1
    }

    fun getPageDefine(): Set<String>? {
        return PageNameDefine.parser(page)
    }

    companion object {
        @JvmStatic
        fun buildFromJSON(json: JSONObject?): RemoteToastCfg? {
            if (json == null) return null
            val id = json.optString("id")
            if (TextUtils.isEmpty(id)) return null
            // A missing "page" key gives "", which the parser turns into a null page set.
            val page = json.optString("page")
            val jumpctr = json.optInt("jumpctr", 0)
            return RemoteToastCfg(id, page, jumpctr)
        }
    }
}
