/*
 * Gives app metadata, preferring config values and falling back to the package manager for the
 * version name. Start times are captured once in the companion object, and durationMs measures
 * from them.
 */
package com.rentafen.crashreport.handlercollector

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils

import com.rentafen.crashreport.ForegroundDetector
import com.rentafen.crashreport.ImmutableConfig

public class AppDataCollector {
    constructor(appContext: Context, config: ImmutableConfig) {
        this.appContext = appContext
        this.config = config
    }

    private val appContext: Context
    private val config: ImmutableConfig
    val APPID: String?
        get() = config.apiKey

    val versionName: String?
        get() {
            // A configured appVersion wins; otherwise the installed version is used, which is null
            // if package info is missing and "" if the lookup throws.
            if (!TextUtils.isEmpty(config.appVersion)) {
                return config.appVersion
            }
            return try {
                val pm = appContext.packageManager
                val pInfo = pm?.getPackageInfo(appContext.packageName, 0)
                pInfo?.versionName
            } catch (e: Exception) {
                ""
            }
        }

    val isRelease: Boolean?
        get() = config.releaseStage

    val startTimeMs: Long
        get() = Companion.startTimeMs

    /**
     * elapsedRealtime is monotonic, so wall-clock changes don't skew this; start 10000 and now
     * 25000 gives 15000.
     */
    val durationMs: Long
        get() = SystemClock.elapsedRealtime() - startRealTimeMs

    fun getCurrentTimeMs():Long = System.currentTimeMillis()

    fun inForeground(): Boolean? {
        return ForegroundDetector(appContext).isInForeground()
    }

    val channel: String?
        get() = config.channel



    /**
     * These are set once per process when the class is first initialized, so they mark its first
     * use rather than app launch.
     */
    companion object {
        internal val startRealTimeMs: Long
        internal val startTimeMs: Long

        init {
            startRealTimeMs = SystemClock.elapsedRealtime()
            startTimeMs = System.currentTimeMillis()
        }
    }
}
