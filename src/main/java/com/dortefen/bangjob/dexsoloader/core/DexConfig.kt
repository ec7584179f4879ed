package com.dortefen.bangjob.dexsoloader.core

import com.dortefen.bangjob.dexsoloader.loader.entity.DexInfo
import com.dortefen.bangjob.dexsoloader.reporter.DownloadReporter
import com.dortefen.bangjob.dexsoloader.reporter.LoaderReporter

class DexConfig private constructor(builder: Builder) {
    val loaderReporter: LoaderReporter? = builder.loaderReporter
    val downloadReporter: DownloadReporter? = builder.downloadReporter
    val dexInfo: DexInfo? = builder.dexInfo

    class Builder {
        internal var loaderReporter: LoaderReporter? = null
        internal var downloadReporter: DownloadReporter? = null
        internal var dexInfo: DexInfo? = null

        fun loaderReporter(reporter: LoaderReporter?) = apply { loaderReporter = reporter }

        fun downloadReporter(reporter: DownloadReporter?) = apply { downloadReporter = reporter }

        fun dexInfo(info: DexInfo?) = apply { dexInfo = info }

        fun build() = DexConfig(this)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
