/*
 * Converts org.json objects and arrays into Kotlin maps and lists. Each function calls the other
 * for nested containers, so a whole tree is converted.
 */
@file:JvmName("JsonUtilsKt")

package com.dortefen.jobb.audit.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun JSONObject.toMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    keys().forEach { key ->
        val value = get(key)
        // Leaf values, including JSONObject.NULL, are stored as get returns them.
        map[key] = when (value) {
            is JSONObject -> value.toMap()
            is JSONArray -> value.toList()
            else -> value
        }
    }
    return map
}

@Throws(JSONException::class)
fun JSONArray.toList(): List<Any?> {
    return (0 until length()).map { index ->
        when (val value = get(index)) {
            is JSONObject -> value.toMap()
            is JSONArray -> value.toList()
            else -> value
        }
    }
}
