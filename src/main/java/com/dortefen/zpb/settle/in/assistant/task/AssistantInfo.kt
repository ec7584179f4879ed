/*
 * Gson model for the assistant tip response; each field is nullable and stays null when its key is
 * missing from the JSON.
 */
package com.dortefen.zpb.settle.`in`.assistant.task

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

class AssistantInfo(
        @SerializedName("showTip") val showTip: String?,
        @SerializedName("tipText") val tipText: String?,
        @SerializedName("taskName") val taskName: String?,
        @SerializedName("taskJumpUrl") val taskJumpUrl: String?,
        @SerializedName("tipButtonText") val tipButtonText: String?,
        @SerializedName("tipJumpUrl") val tipJumpUrl: String?,
        @SerializedName("tipIcon") val tipIcon: String?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("logParam") val logParam: String?
) {
    /**
     * Only the exact string "1" counts as shown; null, empty or any other value gives false.
     */
    val isShowTip: Boolean get() {
        return showTip == "1"
    }

    /**
     * False when tipText is null or empty.
     */
    fun hasTipText(): Boolean {
        return !TextUtils.isEmpty(tipText)
    }
}
