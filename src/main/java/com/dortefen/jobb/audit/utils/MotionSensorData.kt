package com.dortefen.jobb.audit.utils

import android.hardware.Sensor

/**
 * 传感器数据封装
 * @param type 传感器类型（1=加速度计, 4=陀螺仪）
 * @param x X轴数据
 * @param y Y轴数据
 * @param z Z轴数据
 * @param timestamp 采集时间戳
 */
data class MotionSensorData(
    val type: Int,
    val x: Float,
    val y: Float,
    val z: Float,
    val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * Unknown types print with their number, e.g. type 9 gives "Sensor-9(...)".
     */
    override fun toString(): String {
        val typeName = when (type) {
            Sensor.TYPE_ACCELEROMETER -> "Accelerometer"
            Sensor.TYPE_GYROSCOPE -> "Gyroscope"
            else -> "Sensor-$type"
        }
        return "$typeName(x=$x, y=$y, z=$z, timestamp=$timestamp)"
    }

    /**
     * 转换为 Map
     */
    fun toParamMap(
        otherParams: Map<String, String>? = null
    ): Map<String, String> {
        // These keys differ from the acc_/gyro_ keys used in trace params.
        val map = mutableMapOf(
            "xaxis" to x.toString(),
            "yaxis" to y.toString(),
            "zaxis" to z.toString()
        )
        otherParams?.let {
            // With map + it, otherParams wins on clashes, so {"xaxis" to "0"} replaces the x
            // value.
            return map + it
        }
        return map
    }
}
