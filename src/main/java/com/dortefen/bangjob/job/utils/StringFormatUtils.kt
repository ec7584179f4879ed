/*
 * Joins strings with a separator, skipping null or empty entries, and returns an empty string for
 * a null list. For example, "," over "a", "", "b" gives "a,b".
 */
package com.dortefen.bangjob.job.utils

import android.text.TextUtils
import kotlin.jvm.JvmStatic

object StringFormatUtils {

    @JvmStatic
    fun joinToString(separator: String, vararg args: String): String {
        return joinToString(separator, data = args.asList())
    }

    @JvmStatic
    fun joinToString(separator: String, data: List<String>?): String {
        if (data != null) {
            val ary = mutableListOf<String>()
            for (a in data) {
                if (!TextUtils.isEmpty(a)) {
                    ary.add(a)
                }
            }
            return ary.joinToString(separator)
        }
        return ""
    }
}
