/*
 * Builds an Observable that registers a GyroscopeEventListener on the default gyroscope when it is
 * subscribed, emits that listener's reading, and fails if no item arrives within the timeout. A
 * missing context, sensor service or gyroscope returns an immediate error Observable instead. A
 * Ref.ObjectRef is shared by the create block, the emitter's cancellable and the timeout handler.
 * It holds the current listener so that each of these paths can unregister it.
 */
package com.dortefen.hrg.surveycamera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref

/**
 * 陀螺仪数据获取器
 */
object GyroscopeSource {

    // 读取陀螺仪数据，使用外部传入的 Context
    @JvmStatic
    fun observeGyroscope(context: Context?, timeoutSeconds: Long): Observable<GyroscopeData> {
        // context 为空判空
        if (context == null) {
            // These checks run when observeGyroscope is called, not when the Observable is
            // subscribed.
            return Observable.error(RuntimeException("Context is empty!!!"))
        }
        // 获取系统的传感器管理服务
        val sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager? ?:
        return Observable.error(RuntimeException("sensorManager is null!!!"))

        // 获取陀螺仪传感器
        val gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) ?:
        return Observable.error(RuntimeException("not support Gyroscope Sensor!!!"))

        // One ref is created per call. Each subscription stores its listener here and replaces any
        // earlier one.
        val sensorEventListener = Ref.ObjectRef<SensorEventListener?>()

        // 返回一个 Observable 来获取传感器数据
        return Observable.create<GyroscopeData> { emitter ->
            // 当 Observable 被订阅时，注册传感器监听器
            startListening(sensorEventListener, sensorManager, gyroscopeSensor, emitter)
        }.timeout(timeoutSeconds, TimeUnit.SECONDS)
            .doOnError { error ->
                // 超时时，取消传感器监听
                if (error is TimeoutException) {
                    // Only timeout errors unregister here. Errors raised by the listener are
                    // followed by the listener unregistering itself.
                    sensorEventListener.element?.let { listener ->
                        stopListening(sensorEventListener,sensorManager)
                    }
                }
            }
    }

    // 启动接收陀螺仪数据
    private fun startListening(
        sensorEventListener: Ref.ObjectRef<SensorEventListener?>,
        sensorManager: SensorManager,
        gyroscopeSensor: Sensor,
        emitter: ObservableEmitter<GyroscopeData>
    ) {
        sensorEventListener.element = GyroscopeEventListener(emitter, sensorManager)

        sensorManager.registerListener(sensorEventListener.element, gyroscopeSensor, SensorManager.SENSOR_DELAY_NORMAL)

        // 当订阅被取消或完成时，取消注册监听器
        emitter.setCancellable {
            // RxJava runs the cancellable when the emitter terminates or is disposed, so the
            // listener is removed after completion, error or unsubscription.
            stopListening(sensorEventListener,sensorManager)
        }
    }

    // 停止接收陀螺仪数据
    private fun stopListening(
        sensorEventListener: Ref.ObjectRef<SensorEventListener?>,
        sensorManager: SensorManager
    ) {
        sensorEventListener.element?.let { listener ->
            sensorManager.unregisterListener(listener)
        }
    }

    // 数据校验函数：各轴数值都须在 [-50, 50] 内
    internal fun areValuesValid(values: FloatArray): Boolean {
        // NaN fails because every comparison with NaN is false. An empty array passes, because
        // all() is true on empty input.
        return values.all { it in -50f..50f }
    }
}
