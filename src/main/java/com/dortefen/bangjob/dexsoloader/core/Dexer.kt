package com.dortefen.bangjob.dexsoloader.core

import android.app.Application
import com.dortefen.bangjob.dexsoloader.download.Downloader
import com.dortefen.bangjob.dexsoloader.loader.DexExecutors
import com.dortefen.bangjob.dexsoloader.loader.DexLog
import dalvik.system.DexClassLoader
import java.io.File
import java.security.MessageDigest

/**
 * 下载下发的dex，校验后并入应用的ClassLoader，之后Class.forName即可找到其中的类
 */
class Dexer private constructor() {

    @Volatile
    var dexLoadedFlag: Boolean = false
        private set

    private fun load(application: Application, downloader: Downloader, config: DexConfig) {
        val info = config.dexInfo
        val url = info?.dexUrl
        if (url.isNullOrEmpty()) {
            config.loaderReporter?.dexReport(CODE_FAIL, info?.className, "no dexUrl")
            return
        }
        val dir = File(application.filesDir, "dexsoloader")
        val dexFile = File(dir, "${url.hashCode().toUInt()}.dex")
        if (!dexFile.exists() || !md5Matches(dexFile, info.dexMd5)) {
            val ok = downloader.download(url, dexFile) && md5Matches(dexFile, info.dexMd5)
            config.downloadReporter?.downloadReport(if (ok) CODE_SUCCESS else CODE_FAIL, url, if (ok) "" else "download failed")
            if (!ok) {
                dexFile.delete()
                return
            }
        }
        try {
            inject(application.classLoader, dexFile, File(dir, "opt").apply { mkdirs() })
            dexLoadedFlag = true
            config.loaderReporter?.dexReport(CODE_SUCCESS, info.className, "")
        } catch (e: Throwable) {
            DexLog.e(TAG, "inject error:${e.message}")
            config.loaderReporter?.dexReport(CODE_FAIL, info.className, e.message)
        }
    }

    /**
     * 把新dex的dexElements放到应用PathClassLoader的dexElements前面
     */
    private fun inject(appLoader: ClassLoader, dexFile: File, optDir: File) {
        val dexLoader = DexClassLoader(dexFile.absolutePath, optDir.absolutePath, null, appLoader)
        val appElementsField = elementsField(pathList(appLoader))
        val appElements = appElementsField.get(pathList(appLoader)) as Array<*>
        val newElements = elementsField(pathList(dexLoader)).get(pathList(dexLoader)) as Array<*>
        val merged = java.lang.reflect.Array.newInstance(appElements.javaClass.componentType!!, appElements.size + newElements.size)
        System.arraycopy(newElements, 0, merged, 0, newElements.size)
        System.arraycopy(appElements, 0, merged, newElements.size, appElements.size)
        appElementsField.set(pathList(appLoader), merged)
    }

    private fun pathList(loader: ClassLoader): Any {
        val field = Class.forName("dalvik.system.BaseDexClassLoader").getDeclaredField("pathList")
        field.isAccessible = true
        return field.get(loader)!!
    }

    private fun elementsField(pathList: Any) = pathList.javaClass.getDeclaredField("dexElements").apply { isAccessible = true }

    private fun md5Matches(file: File, md5: String?): Boolean {
        if (!file.exists()) return false
        if (md5.isNullOrEmpty()) return true
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }.equals(md5, true)
    }

    companion object {
        private const val TAG = "Dexer"
        const val CODE_SUCCESS = 0
        const val CODE_FAIL = -1

        private val sInstance = Dexer()

        fun instance(): Dexer = sInstance

        /**
         * 在DexExecutors的串行线程加载，已加载过时不重复加载
         */
        fun install(application: Application, downloader: Downloader, config: DexConfig) {
            DexExecutors.instance.singleIO.execute {
                if (!sInstance.dexLoadedFlag) {
                    sInstance.load(application, downloader, config)
                }
            }
        }
    }
}
