/*
 * Holds one gyroscope reading, three axis values and a capture time, and flattens the axes into a
 * string map merged with optional base parameters.
 */
package com.dortefen.hrg.surveycamera

/**
 * 描述：陀螺仪数据类
 *
 */
data class GyroscopeData(
        val x: Float,
        val y: Float,
        val z: Float,
        val timestamp: Long,
)  {
    /**
     * 转换为通用参数格式
     * @param baseParams 基础参数
     * @return 转换后的参数Map
     */
    fun withAxes(baseParams: Map<String, String>? = null): Map<String, String> {
        return mutableMapOf(
                "xaxis" to x.toString(),
                "yaxis" to y.toString(),
                "zaxis" to z.toString(),
        ).apply {
            // Base entries are added after the axis keys, so a base key "xaxis", "yaxis" or
            // "zaxis" overwrites the reading's value.
            baseParams?.let { putAll(it) }
        }
    }
}
