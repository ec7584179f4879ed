/*
 * Gathers the CPU ABI, the available core count and the average current core frequency into one
 * JSON object, which doCollect emits once before completing; EnvBaseTask.collect then wraps it
 * under the type "architecture".
 */
package com.dortefen.hrg.envcheck.task

import android.content.Context
import android.os.Build
import io.reactivex.Observable
import org.json.JSONObject
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class ArchitectureEnvTask: EnvBaseTask("architecture") {
    private fun getCpuArchitecture(): String = Build.CPU_ABI
    /**
     * Counts the processors available to the runtime, which can be fewer than the cores present;
     * this count also sets the range of cpu indexes read below.
     */
    private fun getCpuCoreCount() = Runtime.getRuntime().availableProcessors()

    // Average of the current scaling frequency over all cores that could be read.
    private fun getCpuFrequency(): Double {
        val cpuCoreCount = getCpuCoreCount()
        var cpuFreqMax = 0.0
        var cpuFreqLen = 0
        for (i in 0 until cpuCoreCount) {
            // Each core exposes its current frequency as a single number on the first line of this
            // sysfs file.
            val str = "/sys/devices/system/cpu/cpu$i/cpufreq/scaling_cur_freq"
            try {
                // A core whose file is missing or unreadable throws IOException and is left out of
                // the average rather than counted as zero.
                val reader = BufferedReader(FileReader(str))
                reader.use {
                    val line = it.readLine()
                    if (line != null) {
                        cpuFreqMax += line.trim().toDouble()
                        cpuFreqLen++
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Divides by the number of cores actually read, not by the core count: with 4 cores and
        // readings 1000 and 2000 from two of them, the result is 1500. With none read, it stays
        // 0.0.
        if (cpuFreqLen > 0) cpuFreqMax /= cpuFreqLen
        return cpuFreqMax
    }


    override fun doCollect(context: Context): Observable<JSONObject> {
        // All three readings run inside the subscribe block, so they happen on the scheduler that
        // collect chooses.
        return Observable.create<JSONObject> {
            val json = JSONObject()
            json.put("cpuArchitecture", getCpuArchitecture())
            json.put("cpuCores", getCpuCoreCount())
            json.put("cpuFrequency", getCpuFrequency())
            it.onNext(json)
            it.onComplete()
        }
    }
}
