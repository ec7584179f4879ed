package com.dortefen.bangjob.dexsoloader.download

import java.io.File

/**
 * 下载dex/so文件，在工作线程同步调用
 */
interface Downloader {
    /**
     * @return 下载完整写入target时true
     */
    fun download(url: String, target: File): Boolean
}
