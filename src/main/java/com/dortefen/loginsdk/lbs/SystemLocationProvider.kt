/*
 * Gets one fix from the platform LocationManager by listening to the network and GPS providers
 * together. The lookup ends at the first update or at a timeout posted on the main looper. Every
 * exit runs through finish. Its finished flag makes the callback fire at most once per request,
 * and it unregisters the listener and cancels the timeout. Each requestLocation first cancels any
 * earlier lookup, so one instance serves a single lookup at a time.
 */
package com.dortefen.loginsdk.lbs

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dortefen.loginsdk.log.LOGGER

/**
 * 基于系统 [LocationManager] 的默认实现。订阅 network 与 gps，首次定位回调即结束并停止超时。
 */
class SystemLocationProvider : ILocationProvider {

    companion object {
        private const val TAG = "SystemLocationProvider"
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: LocationCallback? = null
    private var listener: LocationListener? = null
    private var locationManager: LocationManager? = null
    private var timeoutRunnable: Runnable? = null
    /**
     * Marks the current lookup as over. It is set by cancel and finish and is reset only at the
     * start of requestLocation.
     */
    @Volatile
    private var finished: Boolean = false

    override fun cancel() {
        cleanupUpdates()
        val r = timeoutRunnable
        if (r != null) {
            mainHandler.removeCallbacks(r)
        }
        timeoutRunnable = null
        callback = null
        finished = true
    }

    override fun requestLocation(context: Context, timeoutMs: Long, callback: LocationCallback) {
        // Cancelling first clears the previous callback, so that earlier caller is never answered.
        cancel()
        finished = false
        this.callback = callback
        // A zero or negative timeout falls back to 3000 ms.
        val useTimeout = if (timeoutMs > 0L) timeoutMs else 3000L

        // The application context is used for the permission check and the system service. The
        // given context is used only when there is no application context.
        val app = context.applicationContext ?: context
        if (!com.dortefen.loginsdk.lbs.LbsPermissionHelper.hasLocationPermission(app)) {
            LOGGER.d(TAG, "requestLocation: no permission")
            finish(null)
            return
        }

        try {
            val lm = app.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            locationManager = lm
            if (lm == null) {
                finish(null)
                return
            }

            val l = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // A non-finite or out-of-range coordinate makes fromCoordinate return null.
                    // The lookup then ends as a failure instead of waiting for a better fix.
                    val info = LbsInfo.fromCoordinate(location.latitude, location.longitude)
                    finish(info)
                }

                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                }

                override fun onProviderEnabled(provider: String) {
                }

                override fun onProviderDisabled(provider: String) {
                }
            }
            listener = l

            var subscribed = false
            // A minimum time of 0 and a minimum distance of 0 ask for updates without throttling.
            // Only the first update is used.
            if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                lm.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0L,
                    0f,
                    l,
                    Looper.getMainLooper()
                )
                subscribed = true
            }
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                lm.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0L,
                    0f,
                    l,
                    Looper.getMainLooper()
                )
                subscribed = true
            }
            // With neither provider enabled, nothing would ever call back, so the lookup fails at
            // once instead of waiting.
            if (!subscribed) {
                LOGGER.d(TAG, "requestLocation: no provider enabled")
                finish(null)
                return
            }

            val timeout = Runnable {
                LOGGER.d(TAG, "requestLocation: timeout")
                finish(null)
            }
            timeoutRunnable = timeout
            // The timeout is posted only after subscription. With the controller's 3000 ms,
            // finish(null) runs three seconds later unless a fix arrives first.
            mainHandler.postDelayed(timeout, useTimeout)
        } catch (se: SecurityException) {
            LOGGER.d(TAG, "requestLocation SecurityException", se)
            finish(null)
        } catch (e: Throwable) {
            LOGGER.d(TAG, "requestLocation error", e)
            finish(null)
        }
    }

    private fun finish(result: LbsInfo?) {
        if (finished) {
            return
        }
        finished = true
        val cb = callback
        callback = null
        cleanupUpdates()
        val r = timeoutRunnable
        if (r != null) {
            mainHandler.removeCallbacks(r)
        }
        timeoutRunnable = null
        if (cb == null) {
            return
        }
        // Results are always delivered on the main thread: directly if already there, otherwise
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cb.onResult(result)
        } else {
            mainHandler.post { cb.onResult(result) }
        }
    }

    private fun cleanupUpdates() {
        try {
            val lm = locationManager
            val l = listener
            if (lm != null && l != null) {
                lm.removeUpdates(l)
            }
        } catch (e: Throwable) {
            LOGGER.d(TAG, "cleanupUpdates error", e)
        }
        listener = null
    }
}
