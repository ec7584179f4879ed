package com.dortefen.bangjob.dexsoloader.reporter

/**
 * 下载结果上报，code为0表示成功
 */
interface DownloadReporter {
    fun downloadReport(code: Int, url: String?, msg: String?)
}
