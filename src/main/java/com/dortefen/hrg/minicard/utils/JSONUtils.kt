/*
 * Reads, writes and removes values in a JSONObject by a dotted path such as "a.b.c", and
 * deep-copies JSON trees. Each path method splits the path and hands it to findPropertyOwner,
 * which walks nested objects to the one owning the last segment. setValueAt asks it to create
 * missing intermediate objects; the other methods do not. Exceptions are caught, so set and remove
 * then do nothing and getValueAt returns null.
 */
package com.dortefen.hrg.minicard.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * JSONUtils.kt
 *
 * 配置数据工具
 */
object JSONUtils {
    /**
     * 字段路径点号
     */
    const val KEY_VALUE_GET_DOT = "."

    /**
     * 字段占位符号
     */
    const val KEY_VALUE_GET_PLACEHOLDER = "$"

    /**
     * 设置指定位置的值
     */
    fun setValueAt(metaData: JSONObject, key: String, v: Any?) {
        try {
            val keys = key.split(KEY_VALUE_GET_DOT)
            if (keys.isEmpty()) {
                return
            }

            // Example: "a.b" on {} creates {"a":{}} and puts b inside it, giving {"a":{"b":v}}. A
            // null v removes the key instead, as JSONObject.put does.
            val (sTempMetaData: JSONObject, sKey: String) = findPropertyOwner(
                keys,
                0,
                metaData,
                true
            )
            sTempMetaData.put(sKey, v)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * 移除指定位置的值
     */
    fun removeAt(metaData: JSONObject, key: String) {
        try {
            val keys = key.split(KEY_VALUE_GET_DOT)
            if (keys.isEmpty()) {
                return
            }
            // Without creation, a missing intermediate object makes the cast in findPropertyOwner
            // throw, and the catch turns that into a no-op.
            val (sTempMetaData: JSONObject, sKey: String) = findPropertyOwner(
                keys,
                0,
                metaData,
                false
            )
            sTempMetaData.remove(sKey)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * 分割表达式字符串
     */
    private fun parseKeys(key: String): List<String> {
        // Every "$" is removed before splitting, so "$a.b" and "a.b" read the same value; only
        // getValueAt strips it.
        return key.replace(KEY_VALUE_GET_PLACEHOLDER, "").split(KEY_VALUE_GET_DOT)
    }

    /**
     * 获取指定路径的数据
     */
    fun getValueAt(metaData: JSONObject, key: String): Any? {
        try {
            val keys = parseKeys(key)
            if (keys.isEmpty()) {
                return null
            }
            val (sTempMetaData: JSONObject, sKey: String) = findPropertyOwner(
                keys,
                0,
                metaData,
                false
            )

            // get throws for a missing key, and the catch below turns that into null.
            return sTempMetaData.get(sKey)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 寻找数据位置
     */
    private fun findPropertyOwner(
        keys: List<String>,
        index: Int,
        metaData: JSONObject,
        isNeedInstanceWhenNotExist: Boolean
    ): JSONKVHolder {
        if (index >= keys.size) {
            return JSONKVHolder(metaData, "")
        }
        val key = keys[index]
        if (index == keys.size - 1) {
            return JSONKVHolder(metaData, key)
        }
        // A non-object value on the path stops the walk. For example, with a string at "a" and the
        // path "a.b", the parent is returned with key "a", so set overwrites that string, get
        // returns it and remove deletes it.
        var propertyMap = metaData.opt(key)
        if (propertyMap == null || propertyMap is JSONObject) {
            if (propertyMap == null) {
                if (isNeedInstanceWhenNotExist) {
                    propertyMap = JSONObject()
                    metaData.put(key, propertyMap)
                }
            }
            return findPropertyOwner(
                keys,
                index + 1,
                propertyMap as JSONObject,
                isNeedInstanceWhenNotExist
            )
        }
        return JSONKVHolder(metaData, key)
    }

    /**
     * 拷贝JSONObject
     */
    fun clone(origin: JSONObject, cloned: JSONObject) {
        // Nested objects and arrays get new containers filled recursively; other values are put
        // directly.
        for (key in origin.keys()) {
            val value = origin.opt(key)
            if (value is JSONObject) {
                val clonedValue = JSONObject()
                cloned.put(key, clonedValue)
                clone(value, clonedValue)
                continue
            }
            if (value is JSONArray) {
                val clonedValue = JSONArray()
                cloned.put(key, clonedValue)
                clone(value, clonedValue)
                continue
            }
            cloned.put(key, value)
        }
    }

    /**
     * 拷贝JSONArray
     */
    fun clone(origin: JSONArray, cloned: JSONArray) {
        val count = origin.length()
        for (index in 0 until count) {
            // Each index is written at the same position, so the copy keeps the original's order
            // and length.
            val value = origin.get(index)
            if (value is JSONObject) {
                val clonedValue = JSONObject()
                cloned.put(index, clonedValue)
                clone(value, clonedValue)
                continue
            } else if (value is JSONArray) {
                val clonedValue = JSONArray()
                cloned.put(index, clonedValue)
                clone(value, clonedValue)
                continue
            }
            cloned.put(index, value)
        }
    }

    /**
     * 数据持有类
     */
    data class JSONKVHolder(val metaData: JSONObject, val key: String)
}
