/*
 * Converts HTML text into a styled CharSequence and reads arbitrary values as booleans.
 */
@file:JvmName("StringUtilsKt")

package com.dortefen.hrg.minicard.utils

import android.os.Build
import android.text.Html
import android.text.TextUtils
import java.util.Locale

fun fromHtml(source: String?): CharSequence {
    var result: CharSequence = ""
    // Null input, empty input and parse failures all yield an empty result.
    if (!TextUtils.isEmpty(source)) {
        try {
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            } else {
                Html.fromHtml(source);
            }
        } catch (e: Exception) {
            XMINICardLog.exception(e)
        }
    }
    return result
}

fun String?.toHtml(): CharSequence {
    return fromHtml(this)
}

fun Any?.toBoolean(): Boolean {
    return if (this is Boolean) {
        this
    } else {
        "${this.toString().lowercase(Locale.ROOT)}" == "true"
    }
}
