package com.dortefen.bangjob.dexsoloader.reporter

/**
 * dex/so加载结果上报，code为0表示成功
 */
interface LoaderReporter {
    fun dexReport(code: Int, name: String?, msg: String?)

    fun soReport(code: Int, name: String?, msg: String?)
}
