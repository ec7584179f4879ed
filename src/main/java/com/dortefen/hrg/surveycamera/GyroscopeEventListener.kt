/*
 * Turns a gyroscope sensor callback into one emission on an RxJava emitter and then unregisters
 * itself from the sensor manager. GyroscopeSource creates one listener per subscription and shares
 * the emitter with it. Values that fail validation, an exception while reading, or an
 * unreliable-accuracy report end the stream with an error. Any event this listener receives stops
 * its listening.
 */
package com.dortefen.hrg.surveycamera

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.ObservableEmitter

class GyroscopeEventListener(
    private val emitter: ObservableEmitter<GyroscopeData>,
    private val manager: SensorManager
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
            try {
                // If any axis is outside [-50, 50], the stream fails instead of emitting the
                // reading.
                if (!GyroscopeSource.areValuesValid(event.values)) {
                    emitter.onError(RuntimeException("Invalid gyroscope data detected"))
                    emitter.onComplete()
                } else {
                    // The timestamp is wall-clock time at delivery, not the sensor event's own
                    // timestamp.
                    val data = GyroscopeData(
                        x = event.values[0],
                        y = event.values[1],
                        z = event.values[2],
                        timestamp = System.currentTimeMillis()
                    )
                    emitter.onNext(data)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
                emitter.onComplete()
            }
        }
        // This runs for every event, including non-gyroscope ones, so a single callback ends
        // listening even when nothing was emitted.
        manager.unregisterListener(this) // 统一取消监听
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 精度变化时的处理
        when (accuracy) {
            // Unreliable accuracy is treated as fatal: the stream errors and listening stops. The
            // other accuracy levels only log.
            SensorManager.SENSOR_STATUS_UNRELIABLE -> {
                emitter.onError(RuntimeException("Gyroscope sensor accuracy unreliable"))
                emitter.onComplete()
                manager.unregisterListener(this) // 出错后取消监听
            }
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> {
                LogUtil2.log(5, LogUtil2.formatTag("GyroscopeUtils"), "Gyroscope accuracy is low")
            }
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> {
                LogUtil2.d("GyroscopeUtils", "Gyroscope accuracy is medium")
            }
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> {
                LogUtil2.d("GyroscopeUtils", "Gyroscope accuracy is high")
            }
        }

    }
}
