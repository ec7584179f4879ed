/*
 * Gathers device memory and primary external storage sizes into one JSONObject, which a cold
 * Observable emits once before completing. Memory comes from ActivityManager.MemoryInfo. Disk
 * figures come from StatFs on the external storage root, and only when that storage is mounted;
 * otherwise, or if the try block throws, they stay 0 and are reported as "0.00". Every value is a
 * gigabyte string with two decimals.
 */
package com.dortefen.hrg.envcheck.task

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import io.reactivex.Observable
import java.util.Locale
import org.json.JSONObject

class StorageEnvTask :
    EnvBaseTask("storage") {

    private fun convertBytesToGB(bytes: Long): String {
        // Divides by 1024³ = 1073741824, which still fits in an Int, so 3221225472 bytes becomes
        // "3.00"; Locale.CHINA keeps '.' as the decimal separator.
        val gb = bytes.toDouble() / (1024 * 1024 * 1024)
        return String.format(Locale.CHINA, "%.2f", gb)
    }

    override fun doCollect(context: Context): Observable<JSONObject> {
        // Nothing is read until subscription, and the work runs on the subscribing thread unless a
        // scheduler is applied.
        return Observable.create { emitter ->
            val rst = JSONObject()

            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(memoryInfo)
            val totalMemory = memoryInfo.totalMem
            // Used memory is total minus what the system reports as available, not a separately
            // measured figure.
            val usedMemory = totalMemory - memoryInfo.availMem

            rst.put("totalMemory", convertBytesToGB(totalMemory))
            rst.put("usedMemory", convertBytesToGB(usedMemory))

            var totalDiskSpace = 0L
            var usedDiskSpace = 0L
            var freeDiskSpace = 0L

            try {
                val state = Environment.getExternalStorageState()
                // Any state other than MEDIA_MOUNTED leaves all three disk values at 0.
                if (state == Environment.MEDIA_MOUNTED) {
                    val root = Environment.getExternalStorageDirectory()
                    val stat = StatFs(root.path)

                    val blockSize = stat.blockSizeLong
                    val totalBlocks = stat.blockCountLong
                    val availableBlocks = stat.availableBlocksLong

                    // Block counts and block size are multiplied as Long, e.g. 1000 blocks × 4096
                    // bytes = 4096000 bytes.
                    totalDiskSpace = totalBlocks * blockSize
                    freeDiskSpace = availableBlocks * blockSize
                    usedDiskSpace = totalDiskSpace - freeDiskSpace
                }
            } catch (e: Exception) {
                // The exception is only printed, and the disk figures keep whatever values they
                // had already been given.
                e.printStackTrace()
            }

            rst.put("totalDiskSpace", convertBytesToGB(totalDiskSpace))
            rst.put("usedDiskSpace", convertBytesToGB(usedDiskSpace))
            rst.put("freeDiskSpace", convertBytesToGB(freeDiskSpace))

            emitter.onNext(rst)
            emitter.onComplete()
        }
    }
}
