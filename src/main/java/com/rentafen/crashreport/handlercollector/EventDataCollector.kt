/*
 * Assembles the JSON body of a crash event from the app, device, breadcrumb, error and thread
 * collectors. Keys are added only when their source has data. An exception from any step ends the
 * filling early, and the partly built object is still returned.
 */
package com.rentafen.crashreport.handlercollector

import com.rentafen.crashreport.collector.Thread
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

object EventDataCollector {
    @JvmStatic
    fun getEventDataJson(appData: AppDataCollector, deviceData: DeviceDataCollector, breadcrumbDataCollector: BreadcrumbDataCollector?, errorData: ErrorDataCollector, threadData: ThreadDataCollector): JSONObject {
        val eventObject = JSONObject()
        try {
            eventObject.put("startTime", appData.startTimeMs)
            eventObject.put("crashTime", deviceData.crashTime)
            eventObject.put("duration", appData.durationMs)
            // Null breadcrumbs are skipped, and each kept one may lack time, page or status.
            // crashPath is added only if at least one item was built.
            breadcrumbDataCollector?.let {
                val breadcrumbs = breadcrumbDataCollector.store
                if (breadcrumbs != null && breadcrumbs.isNotEmpty()) {
                    val items = JSONArray()
                    for (bucketCrumb in breadcrumbs) {
                        if (bucketCrumb == null) {
                            continue
                        }
                        val item = JSONObject()
                        if (bucketCrumb.timestamp != null) {
                            item.put("time", bucketCrumb.timestamp.time.toString())
                        }
                        if (!bucketCrumb.message.isNullOrEmpty()) {
                            item.put("page", bucketCrumb.message)
                        }
                        if (bucketCrumb.type != null) {
                            item.put("status", bucketCrumb.type.toString())
                        }
                        items.put(item)
                    }
                    if (items.length() > 0) {
                        eventObject.put("crashPath", items)
                    }
                }
            }
            // The error list is rebuilt on each read, outermost throwable first.
            val errorsData = errorData.error
            if (!errorsData.isNullOrEmpty()) {
                val stringBuilder = StringBuilder()
                for (i in errorsData.indices) {
                    val currentError = errorsData[i]
                    if (currentError == null) {
                        continue
                    }
                    // Only the outermost throwable supplies errorType and errorMessage; its causes
                    // contribute just their stacks.
                    if (i == 0) {
                        if (!currentError.errorClass.isNullOrEmpty()) {
                            eventObject.put("errorType", currentError.errorClass)
                        }
                        if (!currentError.errorMessage.isNullOrEmpty()) {
                            eventObject.put("errorMessage", currentError.errorMessage)
                        }
                    }
                    stringBuilder.append(currentError.stacktrace.stacktrace)
                    // errorStack is written once, at the last entry, holding every stack appended
                    // with no separator. For an exception with one cause it is the outer stack
                    // followed by the cause's stack.
                    if (i == errorsData.size - 1) {
                        eventObject.put("errorStack", stringBuilder.toString())
                    }
                }
            }
            val threads: List<Thread?>? = threadData.threads
            if (!threads.isNullOrEmpty()) {
                val items = JSONArray()
                // Each non-null thread becomes an item with its id and, when present, its name and
                // stack; null threads are dropped.
                threads.forEach {
                    if (it != null) {
                        val item = JSONObject()
                        item.put("id", it.id)
                        if (!it.name.isNullOrEmpty()) {
                            item.put("name", it.name)
                        }
                        if (it.stacktrace != null) {
                            item.put("errorStack", it.stacktrace!!.stacktrace)
                        }
                        items.put(item)
                    }
                }
                eventObject.put("threadInfo", items)
            }

            // The RAM figures come from this process's Java heap and the storage figures from the
            // data partition.
            eventObject.put("totalRamSize", deviceData.calculateTotalMemory())
            eventObject.put("availRamSize", deviceData.calculateFreeMemory())
            eventObject.put("totalSdSize", deviceData.calculateTotalDisk())
            eventObject.put("availSdSize", deviceData.calculateFreeDisk())

        } catch (exception: Exception) {
        }
        // Returned even when a step failed, so callers may get an object that lacks later keys.
        return eventObject
    }

}
