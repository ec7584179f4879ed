/*
 * Holds the outcome of routing one packet: a Result, the packet, optional payload data, an
 * optional ready-made JavaScript reply and an optional error. The setters return this, so they can
 * be chained after construction. The is-flags sort failures by the type of the stored error.
 * jSResult builds the string sent back to JavaScript, and it uses a non-empty dataForJs in place
 * of a generated JSON object.
 */
package com.dortefen.client.framework.jump.router.core

import com.dortefen.client.framework.jump.router.exceptions.ZPNotFoundRouterHandlerEx
import com.dortefen.client.framework.jump.router.exceptions.ZPRouterInnerEx
import com.dortefen.client.framework.jump.router.exceptions.ZPUnSupportRouterPacketEx

import java.util.Locale

import org.json.JSONObject

class ZPRouterResult(val result: Result, val packet: ZPRouterPacket) {
    private var data: Any? = null
    private var dataForJs: String? = null
    var error: Throwable? = null

    fun setDataJs(dataJs: String?): ZPRouterResult {
        this.dataForJs = dataJs
        return this
    }

    fun setResultData(data: Any?): ZPRouterResult {
        this.data = data
        return this
    }

    fun getResultData(): Any? {
        return data
    }

    val isSucceed: Boolean
        get() = result == Result.SUCCEED
    val isFailure: Boolean
        get() = result == Result.FAILURE
    /**
     * Each failure check needs both a FAILURE result and a matching error type, so an error stored
     * on a SUCCEED result is never classified.
     */
    val isRouterNotFound: Boolean
        get() = if (!isFailure) false else error is ZPNotFoundRouterHandlerEx
    val isRouterErrorPacket: Boolean
        get() = if (!isFailure) false else error is ZPUnSupportRouterPacketEx
    val isRouterInnerEx: Boolean
        get() = if (!isFailure) false else error is ZPRouterInnerEx

    override fun toString(): String {
        // The specific failure kinds are tested before the generic error form, and only the form
        // with no error shows dataForJs.
        if (isRouterNotFound) {
            return "[RouterNotFound, result=$result, data=$data]]"
        }
        if (isRouterErrorPacket) {
            return "[RouterPacketError, result=$result, data=$data]]"
        }
        if (isRouterInnerEx) {
            return "[RouterInnerEx, result=$result, data=$data]]"
        }
        return error?.let {
            "[Error=$error, result=$result, data=$data]]"
        } ?: kotlin.run {
            "[result=$result; data=$data ; dataForJs=$dataForJs]"
        }
    }

    val jSResult: String
        get() {
            if (!dataForJs.isNullOrEmpty()) {
                return dataForJs!!
            }
            val obj = JSONObject()
            // The code is 0 only for SUCCEED and 1 for any other result, and Locale.ROOT keeps the
            // lowercased msg the same whatever the device locale.
            obj.put("code", if (result == Result.SUCCEED) 0 else 1)
            val msg = result.toString()
            obj.put("msg", msg.lowercase(Locale.ROOT))
            obj.put("data", data)
            return obj.toString()
        }
}
