/*
 * Null-tolerant extensions over JSONUtils: path lookup and deep copies pass a null receiver
 * through as null. Converters wrap JSON objects as MINICardDataWrapper or parse text into a
 * JSONObject.
 */
package com.dortefen.hrg.minicard.utils

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import org.json.JSONArray
import org.json.JSONObject

/**
 * getValueAt
 *
 * 获取
 */
fun JSONObject?.getValueAt(key: String): Any? {
    return this?.let { JSONUtils.getValueAt(it, key) }
}

/**
 * clone
 *
 * 拷贝方法
 */
fun JSONObject?.clone(): JSONObject? {
    if (this == null) {
        return null
    }
    val clonedObject = JSONObject()
    JSONUtils.clone(this, clonedObject)
    return clonedObject
}

/**
 * clone
 *
 * 拷贝方法
 */
fun JSONArray?.clone(): JSONArray? {
    if (this == null) {
        return null
    }
    val clonedArray = JSONArray()
    JSONUtils.clone(this, clonedArray)
    return clonedArray
}

internal fun JSONObject.toMINICardDataWrapper(): MINICardDataWrapper {
    return MINICardDataWrapper(this)
}

internal fun JSONArray?.toMINICardDataWrapperList(): List<MINICardDataWrapper> {
    if (this == null) {
        return emptyList()
    }
    val count = this.length()
    return mutableListOf<MINICardDataWrapper>().also { outList ->
        for (index in 0 until count) {
            // Elements that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            this.optJSONObject(index)?.let {
                outList.add(it.toMINICardDataWrapper())
            }
        }
    }
}

internal fun String?.toJSONObject(): JSONObject {
    return try {
        // Null or malformed text yields an empty JSONObject instead of an exception.
        JSONObject(this)
    } catch (e: Exception) {
        e.printStackTrace()
        JSONObject()
    }
}
