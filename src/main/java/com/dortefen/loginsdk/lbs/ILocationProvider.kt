/*
 * Contract for one-shot, cancellable location lookups bounded by a timeout and answered through
 * LocationCallback.
 */
package com.dortefen.loginsdk.lbs

import android.content.Context

/**
 * 定位能力抽象。SDK 内默认实现见 [SystemLocationProvider]。
 */
interface ILocationProvider {

    fun requestLocation(context: Context, timeoutMs: Long, callback: LocationCallback)

    fun cancel()
}
