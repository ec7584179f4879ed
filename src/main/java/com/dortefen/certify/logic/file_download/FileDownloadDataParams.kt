/*
 * Holds the zip's saved name, extract folder, download URL and expected MD5.
 */
package com.dortefen.certify.logic.file_download

internal data class FileDownloadDataParams(
    val fileSavingName: String,
    val fileExtractName: String,
    val downloadUrl: String,
    val expectedMd5: String
)
