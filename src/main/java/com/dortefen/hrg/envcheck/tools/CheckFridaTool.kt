/*
 * Looks for signs of Frida inside the current process by scanning its own thread names,
 * memory-mapped file paths, the symbol tables of mapped ELF files, and one symbol in the ART
 * library. Hits are recorded as bits in a FeatureBitmap: bit 0 for a thread name, bit 2 for a
 * mapped path, bit 3 for a symbol in a mapped ELF, and bit 4 for the ART symbol. checkFrida ORs
 * the thread and maps results into a 0–255 value. isFridaHooked returns true as soon as either
 * bitmap has a hit. A scan that throws is printed and counts as no hit.
 */
package com.dortefen.hrg.envcheck.tools

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.dortefen.bangjob.permission.GetProcessProxy
import java.io.File

object CheckFridaTool {
    /**
     * With debug false, both log helpers print nothing; when enabled, both write at error level.
     */
    private const val debug = false
    private const val tag = "CheckFridaTool"

    //工具默认识别的关键字 "frida"
    private const val keyWord = "frida"

    private fun logD(str: String) {
        if (debug) {
            Log.e(tag, str)
        }
    }

    private fun logE(str: String) {
        if (debug) {
            Log.e(tag, str)
        }
    }

    /**
     * 检测特殊 Art Api
     */
    private fun checkArtSo(): Boolean {
        val targetSo = "system/lib64/libart.so"
        val symStr = "_ZN3art9ArtMethod12PrettyMethodEb"
        // Only an exact symbol name match counts, unlike the substring match used for mapped
        // files.
        return checkElfFile(targetSo) {
            it == symStr
        }
    }



    /**
     * Checks dynamic symbols before the regular symbol table and skips either one when it is null.
     * The return inside the inline forEach leaves this function at the first name the predicate
     * accepts. An unreadable or non-ELF path throws, is printed, and yields false.
     */
    private fun checkElfFile(soPath: String, matchSymbolsName: (String) -> Boolean): Boolean {
        try {
            ReadElf.read(File(soPath)).let { elf ->
                elf.dynamicSymbols?.forEach { symbol ->
                    val symName = symbol.key
                    if (matchSymbolsName(symName)) {
                        logD("elf match dynamicSymbols==>$symName<==")
                        return true
                    }
                }
                elf.symbols?.forEach { symbol ->
                    val symName = symbol.key
                    if (matchSymbolsName(symName)) {
                        logD("elf match symbols==>$symName<==")
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 扫描线程，检查名称标记特征
     */
    private fun checkThreadName(): FeatureBitmap {
        val fb = FeatureBitmap()
        try {
            // Each entry under /proc/<pid>/task is one thread, and the first line of its status
            // file is the "Name:" line. A null listing returns the empty bitmap.
            val taskDir = File("/proc/${Process.myPid()}/task")
            val files = taskDir.listFiles() ?: return fb
            files.map { File(it, "status") }.forEach { statusFile ->
                try {
                    statusFile.bufferedReader().use { reader ->
                        val line = reader.readLine() ?: return@use
                        logD("scan:${statusFile}==>${line}")
                        // The first match returns at once with only bit 0 set, so the remaining
                        // threads are not read.
                        if (line.contains("pool-$keyWord")) {
                            logE("[hit] checkThreadName: ${statusFile}==>${line}")
                            //满足线程名中含有 'pool-frida'
                            return fb.set(0)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fb
    }


    /**
     * 扫描进程，检查内存maps中特征
     * kw:frida     路径包含 frida
     * kw:elf       观察elf段中 dynamic/symbols 包含 frida
     */
    private fun checkWithMapElf(): FeatureBitmap {
        logD("checkWithMapElf")
        val fb = FeatureBitmap()
        try {
            // The last whitespace-separated field of each maps line is used as a path. Anonymous
            // mappings yield fields such as "0" or "[stack]", and these simply fail ELF parsing.
            // toSet parses each file only once.
            File("/proc/${Process.myPid()}/maps")
                .readLines()
                .filter {
                    !TextUtils.isEmpty(it) && !it.contains("libenv-detect.so")
                }.map {
                    val list = it.trim().split("\\s+".toRegex())
                    list.last()
                }.toSet().apply {
                    forEach { path ->
                        if (path.contains(keyWord)) {
                            logE("[hit] checkWithMapElf check path kw:${keyWord}==>${path}<==")
                            fb.set(2)
                        }
                    }
                }.forEach { soName ->
                    val hit = checkElfFile(soName) {
                        it.contains(keyWord)
                    }
                    if (hit) {
                        logE("[hit] checkWithMapElf check elf kw:${keyWord}==>${soName}<==")
                        fb.set(3)
                    }
                }
            // An exception while reading maps jumps past this, so the ART check is then skipped.
            checkArtSo().apply {
                if (this) {
                    logE("[hit] checkWithMapElf check artSo")
                    fb.set(4)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fb
    }

    private fun checkWithService(context: Context): Boolean {
        logD("checkWithService")
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val list = manager?.run {
            // A null ActivityManager, or an empty or null list, makes this return false. Otherwise
            // it returns true at the first service whose process name contains the keyword.
            GetProcessProxy.getRunningServices(this, 300)
        }
        if (list.isNullOrEmpty()) {
            logE("checkWithService list empty!")
            return false
        }
        list.forEach {
            logD("checkWithService scan ->${it.process}")
            if (it.process.contains(keyWord)) {
                logE("[hit] checkWithService name:${it.process}")
                return true
            }
        }

        return false
    }


    fun isFridaHooked(): Boolean {
        // || short-circuits, so the maps and ELF scan runs only when no thread name matched.
        return checkThreadName().has()||checkWithMapElf().has()
    }

    fun checkFrida(): Int {
        // plus ORs the two bitmaps, e.g. thread bit 0 (1) with path bit 2 (4) gives 5.
        val checkBitmapInt = checkThreadName().plus(checkWithMapElf()).let { it.bitmapInt }

        //返回hit的特征命中位图值；
        return checkBitmapInt
    }


}
