/*
 * Reads the accelerometer and gyroscope in parallel through MotionSensorUtils.fetch, each limited
 * by timeoutSeconds, and zips the results into one MotionCombinedData. Each sensor stream turns
 * any error into a SensorResult holding null. The combined stream therefore emits with that field
 * null instead of failing.
 */
package com.dortefen.jobb.audit.utils

import android.content.Context
import android.hardware.Sensor
import io.reactivex.Observable
import kotlin.jvm.JvmStatic

/**
 * 传感器管理类，负责采集加速度计（Accelerometer）和陀螺仪（Gyroscope）的数据，
 * 并提供带超时与异常兜底的组合采集接口。
 */
object MotionSensorManager {


    /**
     * 同时采集加速度 + 陀螺仪，带超时 + 各自 onErrorReturn
     * 即使某个传感器超时、异常，仍然能返回一个 MotionCombinedData（对应字段为 null）
     * 不会因为传感器异常导致 zip() 整个链路崩溃
     */
    @JvmStatic
    fun fetchCombinedSafe(context: Context, timeoutSeconds: Long = 3L): Observable<MotionCombinedData> {
        // 安全包装内层单个传感器
        val safeAccel = MotionSensorUtils.fetch(context, Sensor.TYPE_ACCELEROMETER, timeoutSeconds)
            .map { SensorResult(motionSensorData = it) }
            .onErrorReturnItem(SensorResult(motionSensorData = null))

        // The gyroscope uses the same wrapper. zip pairs the items in order, so each combined
        // value waits for the slower sensor.
        val safeGyro = MotionSensorUtils.fetch(context, Sensor.TYPE_GYROSCOPE, timeoutSeconds)
            .map { SensorResult(motionSensorData = it) }
            .onErrorReturnItem(SensorResult(motionSensorData = null))
        // zip内层封装，即使某个异常也不影响整体，返回null
        return Observable.zip(safeAccel, safeGyro) { a, g ->
            MotionCombinedData(a.motionSensorData, g.motionSensorData)
        }
    }
}
