package com.dortefen.hrg.envcheck

import android.content.Context
import com.dortefen.hrg.envcheck.task.ArchitectureEnvTask
import com.dortefen.hrg.envcheck.task.BatteryEnvTask
import com.dortefen.hrg.envcheck.task.DebugEnvTask
import com.dortefen.hrg.envcheck.task.EnvBaseTask
import com.dortefen.hrg.envcheck.task.ScreenEnvTask
import com.dortefen.hrg.envcheck.task.StorageEnvTask
import com.dortefen.hrg.lbscheck.task.EnvCheckTask
import com.dortefen.hrg.lbscheck.task.EnvReportTask
import com.dortefen.hrg.utils.log.Logger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

/**
 * 设备环境上报：先问后台本场景要采集哪些项，逐项采集后一次上报。
 */
object EnvReport {
    private const val TAG = "EnvReport"

    private fun createTask(type: String): EnvBaseTask? = when (type) {
        "screen" -> ScreenEnvTask()
        "battery" -> BatteryEnvTask()
        "architecture" -> ArchitectureEnvTask()
        "storage" -> StorageEnvTask()
        "debug" -> DebugEnvTask()
        else -> null
    }

    /**
     * 采集并上报，发出上报的数据；无需采集时直接结束
     */
    @JvmStatic
    fun collectAndReport(context: Context?, sceneId: Int): Observable<JSONArray> {
        val appContext = context?.applicationContext ?: context
        return EnvCheckTask(sceneId).exec()
            .flatMap { response ->
                val check = response.data
                val items = check?.collectItem
                if (check?.collectType == null || check.collectType == 0 || items.isNullOrEmpty()) {
                    return@flatMap Observable.empty<JSONArray>()
                }
                Observable.fromIterable(items.mapNotNull { createTask(it) })
                    .concatMap { it.collect(appContext) }
                    .toList()
                    .toObservable()
                    .filter { it.isNotEmpty() }
                    .flatMap { list ->
                        val array = JSONArray()
                        list.forEach { array.put(it) }
                        EnvReportTask(sceneId, array.toString()).exec().map { array }
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun checkAndReport(context: Context?, sceneId: Int) {
        collectAndReport(context, sceneId).subscribe({
            Logger.d(TAG, "report $sceneId done")
        }, {
            Logger.e(TAG, "report $sceneId error:${it.message}")
        })
    }
}
