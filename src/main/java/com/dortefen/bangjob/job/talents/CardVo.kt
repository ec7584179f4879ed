/*
 * Holds one card's display data, with helpers that treat a status or equity status of exactly 1 as
 * set (null counts as not set) and that turn the icon text into a Uri.
 */
package com.dortefen.bangjob.job.talents

import android.net.Uri
import android.text.TextUtils

data class CardVo (
        var status: Int?,
        var equityStatus: Int?,
        var icon: String?,
        var equityMsg: String?,
        var title: String?,
        var subtitle: String?,
        var action: String?,
        var actionType: String?
    ) {

    fun isDisable() = status != null && status == 1

    fun isEquityStatus() = equityStatus != null && equityStatus == 1

    fun getIconUri(): Uri? {
        // A null or empty icon gives null; otherwise the trimmed text is parsed, and any exception
        // is printed and also gives null.
        if (TextUtils.isEmpty(icon)) {
            return null
        }
        try {
            return Uri.parse(icon.toString().trim())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

}
