/*
 * Thin String extensions that hand conversions to SafeOperateUtil and ZpbResumeJobStringUtils,
 * plus local JSON parsing that falls back to an empty container instead of throwing.
 */
package com.dortefen.zpb.resume.util.extension

import android.net.Uri

import com.dortefen.zpb.resume.util.SafeOperateUtil
import com.dortefen.zpb.resume.util.ZpbResumeJobStringUtils

import org.json.JSONArray
import org.json.JSONObject

/**
 * 字符串转HTML
 */
fun String.toHtml(): CharSequence {
    return ZpbResumeJobStringUtils.fromHtml(this)
}

fun String.toUri(): Uri {
    return SafeOperateUtil.parseUri(this)
}

fun String?.parseAsColor(): Int {
    return SafeOperateUtil.parseColor(this)
}

fun String.parseFloat(): Float {
    return SafeOperateUtil.parseFloat(this)
}

fun String?.parseLong(): Long {
    return SafeOperateUtil.parseLongSafely(this)
}

fun String?.parseInt(defaultValue: Int): Int {
    return SafeOperateUtil.parseIntSafely(this, defaultValue)
}

fun String?.parseJSONArray(): JSONArray {
    // Any Throwable from the constructor, such as malformed text, yields an empty JSONArray, so
    // callers cannot tell bad input from an empty list.
    return try {
        JSONArray(this)
    } catch (t: Throwable) {
        JSONArray()
    }
}

fun String?.parseJSONObject(): JSONObject {
    return try {
        JSONObject(this)
    } catch (t: Throwable) {
        JSONObject()
    }
}

fun String?.parseAsColor(default: String): Int {
    return SafeOperateUtil.parseColor(this, default)
}

/**
 * A numeric string gives its value, so "42" gives 42; anything else, such as "abc" or "4.2", gives
 * String.hashCode().
 */
fun String.toIntOrHashcode(): Int {
    return this.toIntOrNull() ?: this.hashCode()
}
