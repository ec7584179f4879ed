/*
 * Holds the motion sensor reading, which is null when none was obtained.
 */
package com.dortefen.jobb.audit.utils

data class SensorResult(
    val motionSensorData: MotionSensorData? = null
)
