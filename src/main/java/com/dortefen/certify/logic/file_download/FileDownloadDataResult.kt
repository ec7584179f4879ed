/*
 * One download outcome; errorMsg is filled on both success and failure.
 */
package com.dortefen.certify.logic.file_download

internal data class FileDownloadDataResult(
    val isSuccess: Boolean,
    val errorMsg: String? = null
)
