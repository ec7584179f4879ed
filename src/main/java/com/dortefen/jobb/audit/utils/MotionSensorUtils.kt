/*
 * Reads a single sample from a device sensor and delivers it as an RxJava Observable. fetch
 * resolves the SensorManager and the default sensor up front, and returns an error Observable if
 * the context, the service or the sensor is missing. Otherwise, on subscription it registers a
 * listener. The listener checks the first matching event with isValid, then either emits it as
 * MotionSensorData and completes, or emits an error. The listener is unregistered after that
 * event, on disposal, and when the timeout fires, all through one listener reference shared by the
 * create block, the cancel hook and the timeout handler.
 */
package com.dortefen.jobb.audit.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.JvmStatic

object MotionSensorUtils {

    private const val TAG = "MotionSensorUtils"

    /**
     * 获取指定传感器的数据，并返回 Observable。
     *
     * 表示指定时间内获取到数据。如果超过 timeout 仍无数据，将会自动触发 onError，
     * 并在 onError 中自动取消注册。
     *
     * @param context 上下文
     * @param sensorType 传感器类型
     * @param timeoutSeconds 超时时间（秒），默认3秒
     * @return Observable 发射传感器数据
     */
    @JvmStatic
    fun fetch(context: Context?, sensorType: Int, timeoutSeconds: Long = 3): Observable<MotionSensorData> {
        // A null context becomes an error delivered at subscription rather than an exception
        // thrown here.
        if (context == null) {
            return Observable.error(IllegalArgumentException("Context is null"))
        }

        val sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            ?: return Observable.error(IllegalStateException("SensorManager not available"))
        // getDefaultSensor returns null when the device lacks this type, which becomes an
        // IllegalStateException naming the type.
        val sensor = sensorManager.getDefaultSensor(sensorType)
            ?: return Observable.error(
                IllegalStateException("Sensor type $sensorType not supported")
            )

        // Declared outside create so the doOnError timeout handler can reach the listener that is
        // registered inside it.
        var sensorListener: SensorEventListener? = null

        return Observable.create { emitter ->
            val listener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    // Events from other sensor types are ignored and leave the listener
                    // registered.
                    if (event?.sensor?.type == sensorType) {
                        // For example, an accelerometer reading of 0.1, 9.8, 0.3 passes and is
                        // emitted once, followed by completion, while a reading containing 120
                        // becomes an error.
                        if (event.values.isValid(sensorType)) {
                            emitter.onNext(
                                MotionSensorData(
                                    type = sensorType,
                                    x = event.values[0],
                                    y = event.values[1],
                                    z = event.values[2]
                                )
                            )
                            emitter.onComplete()
                        } else {
                            emitter.onError(RuntimeException("Invalid sensor data"))
                        }
                        // Unregisters after either outcome, so the sensor stops delivering once
                        // one matching event has been handled.
                        unregister(sensorListener, sensorManager)
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
            }

            sensorListener = listener
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)

            emitter.setCancellable {
                // 取消时取消注册
                unregister(sensorListener, sensorManager)
            }
        }.timeout(timeoutSeconds, TimeUnit.SECONDS)
            .doOnError {
                // Only timeouts unregister here, because errors raised in onSensorChanged have
                // already unregistered there.
                if (it is TimeoutException) {
                    unregister(sensorListener, sensorManager)
                }
            }
    }

    private fun unregister(listener: SensorEventListener?, sensorManager: SensorManager) {
        listener?.let {
            sensorManager.unregisterListener(it)
        }
    }

    /**
     * 根据传感器类型进行数据有效性判断。
     */
    internal fun FloatArray.isValid(type: Int): Boolean {
        // Accelerometer values must lie in -100..100 and gyroscope values in -50..50; every other
        // sensor type is accepted unchecked.
        return when (type) {
            Sensor.TYPE_ACCELEROMETER -> this.all { it in -100f..100f }
            Sensor.TYPE_GYROSCOPE -> this.all { it in -50f..50f }
            else -> true
        }
    }
}
