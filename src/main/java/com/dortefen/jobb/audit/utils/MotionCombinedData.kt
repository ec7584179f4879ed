/*
 * Pairs one accelerometer and one gyroscope reading, either possibly null.
 */
package com.dortefen.jobb.audit.utils

data class MotionCombinedData(
    val accelerometer: MotionSensorData?,
    val gyroscope: MotionSensorData?
)
