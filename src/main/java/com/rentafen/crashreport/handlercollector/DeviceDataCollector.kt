/*
 * Gathers device facts for a crash report from Build constants, the Java runtime, the data
 * partition, the current configuration and the sticky battery broadcast. Each getter or method
 * reads its source again when called, so crashTime, memory and disk values reflect the moment of
 * the call. uniqID instead gets a random value when the collector is created. deviceId is handed
 * to DeviceIdStore, which keeps its value across launches.
 */
package com.rentafen.crashreport.handlercollector

import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import com.rentafen.crashreport.Logger
import java.io.File
import java.util.UUID

class DeviceDataCollector(private val context: Context, private val logger: Logger) {
    /**
     * Random for each collector and never saved, unlike deviceId.
     */
    var uniqID: String = UUID.randomUUID().toString()

    val platform
        get() = 1


    val brand: String
        get() = Build.BRAND

    val apiLevel: Int
        get() {
            return Build.VERSION.SDK_INT
        }

    val cpuAbis: String
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val abiStrings = Build.SUPPORTED_ABIS
                // Takes the first, most preferred supported ABI, or an empty string when none are
                // listed.
                if (abiStrings != null && abiStrings.isNotEmpty()) {
                    abiStrings[0]
                } else ""
            } else {
                Build.CPU_ABI
            }
        }

    val isRooted: Boolean
        get() {
            val buildTags = Build.TAGS
            // Test-key builds count as rooted, as does any existing ROOT_INDICATORS path; an
            // exception during the file checks ends the scan with false.
            if (buildTags != null && buildTags.contains("test-keys")) {
                return true
            }
            try {
                for (path in ROOT_INDICATORS) {
                    if (File(path).exists()) {
                        return true
                    }
                }
            } catch (throwable: Throwable) {
            }

            return false
        }


    val manufacturer: String
        get() {
            return Build.MANUFACTURER
        }

    val model: String
        get() {
            return Build.MODEL
        }

    val osVersion: String
        get() {
            return Build.VERSION.RELEASE
        }

    fun calculateTotalMemory(): Long {
        val runtime = Runtime.getRuntime()
        val jvmMax = runtime.maxMemory()
        // maxMemory is Long.MAX_VALUE when the heap has no limit, so the currently allocated heap
        // size is reported instead.
        return if (jvmMax == Long.MAX_VALUE) runtime.totalMemory() else jvmMax
    }

    fun calculateFreeMemory(): Long {
        val runtime = Runtime.getRuntime()
        val jvmMax = runtime.maxMemory()
        // Heap still obtainable: the unallocated part of the limit plus the free part of the
        // allocated heap. With max 256 MB, total 64 MB and free 16 MB this gives 256 - 64 + 16 =
        // 208 MB.
        return if (jvmMax == Long.MAX_VALUE) runtime.freeMemory() else jvmMax - runtime.totalMemory() + runtime.freeMemory()
    }

    fun calculateTotalDisk(): Long {
        val dataDirectory = Environment.getDataDirectory()
        return dataDirectory.totalSpace
    }

    fun calculateFreeDisk(): Long {
        val dataDirectory = Environment.getDataDirectory()
        return dataDirectory.usableSpace
    }

    val crashTime: Long
        get() {
            return System.currentTimeMillis()
        }

    internal fun calculateOrientation(): String? {
        val orientation = context?.resources?.configuration?.orientation
        // Any other value, such as ORIENTATION_UNDEFINED, gives null.
        return when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            else -> null
        }
    }

    val batteryLevel: Float?
        get() {
            try {
                // Passing a null receiver returns the last sticky battery broadcast without
                // subscribing to later ones.
                val batteryIntent = context?.registerReceiver(
                        null, IntentFilter("android.intent.action.BATTERY_CHANGED")
                )
                if (batteryIntent != null) {
                    val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    // A fraction, not a percent: level 45 with scale 100 gives 0.45.
                    return level.toFloat() / scale
                }
            } catch (exception: Exception) {
            }
            return null
        }

    val deviceId: String?
        get() {

            // Each read builds a new store, which returns the saved id or creates and saves one.
            return DeviceIdStore(context, logger).loadDeviceId()
        }

    companion object {
        private val ROOT_INDICATORS = arrayOf(
             "/system/xbin/su",
             "/system/bin/su",
             "/system/app/Superuser.apk",
             "/system/app/SuperSU.apk",
             "/system/app/Superuser",
             "/system/app/SuperSU",
             "/system/xbin/daemonsu",
             "/su/bin" )
    }

}
