package com.dortefen.certify.logic.file_download

/**
 * 文件下载处理结果回调
 *
 * @param result 处理结果
 */
internal interface FileDownloadDataCallback {
    /**
     * Called with isSuccess false if params are missing or processing fails.
     */
    fun onResult(result: FileDownloadDataResult)
}
