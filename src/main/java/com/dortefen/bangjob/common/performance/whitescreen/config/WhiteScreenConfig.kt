/*
 * Holds a JSON-mapped list of uid filter strings and turns it into a yes or no reporting decision
 * for the current user.
 */
package com.dortefen.bangjob.common.performance.whitescreen.config

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dortefen.bangjob.common.performance.PfInitializer

class WhiteScreenConfig {

    @SerializedName("uidFilter")
    var uidFilter: ArrayList<String>? = null

    // uid 末位字符命中过滤列表时才上报
    fun isReportOpen(): Boolean {
        if (uidFilter.isNullOrEmpty()) {
            return false
        }

        val uid = PfInitializer.perfParams?.getUid()
        if (TextUtils.isEmpty(uid)) {
            return false
        }
        // Example: uid "10457" gives "7", so reporting is on only if the list holds the string
        // "7".
        return uidFilter?.contains(uid?.last().toString()) ?: false
    }
}
