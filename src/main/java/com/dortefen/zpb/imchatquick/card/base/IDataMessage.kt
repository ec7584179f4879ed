/*
 * Contract for anything that can supply its message as an optional JSONObject.
 */
package com.dortefen.zpb.imchatquick.card.base

import org.json.JSONObject

/**
 * data基数类
 */
interface IDataMessage {
    fun getIMMessageJsonObject(): JSONObject?
}
