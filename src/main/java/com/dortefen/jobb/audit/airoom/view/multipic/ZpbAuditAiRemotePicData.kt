/*
 * Describes one picture item for the adapter: a remote URL, a local file and a recognition status,
 * with named checks for each status.
 */
package com.dortefen.jobb.audit.airoom.view.multipic

import com.dortefen.jobb.audit.constant.Config

import java.io.File

/**
 * An item built without a status defaults to STATUS_WAIT, so isIdentifying returns true for it.
 */
data class ZpbAuditAiRemotePicData(
    // remote
    val imageUrl: String? = null,
    // local
    val localFile: File? = null,
    // status
    val status: Int = STATUS_WAIT
) {
    companion object {
        /**
         * isPlaceholder matches only this value, and the adapter then skips image and status
         * rendering.
         */
        const val STATUS_PLACEHOLDER = -1
        // LOADING
        const val STATUS_WAIT = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAIL = 2
    }
    // assemble url
    fun getFullImageUrl(): String {
        // [IMPORTANT] img base url
        return Config.getFullPicUrl(imageUrl)
    }

    fun isIdentifying(): Boolean {
        return status == STATUS_WAIT
    }

    fun isFail(): Boolean {
        return status == STATUS_FAIL
    }

    fun isSuccess(): Boolean {
        return status == STATUS_SUCCESS
    }

    fun isPlaceholder(): Boolean {
        return status == STATUS_PLACEHOLDER
    }
}
