/*
 * Builds the top-level event JSON in three forms, each with a common section made by fresh app,
 * device and network collectors. The event form adds an optional eventType and an eventData
 * section built from the error, thread and breadcrumb collectors. The common-only form adds
 * nothing else, and the custom form adds caller-supplied eventData. Each form catches its own
 * exceptions and returns whatever was added before the failure.
 */
package com.rentafen.crashreport.handlercollector

import android.content.Context
import android.util.Log

import com.rentafen.crashreport.ImmutableConfig
import com.rentafen.crashreport.Logger

import kotlin.jvm.JvmStatic

import org.json.JSONObject

public object DataCollector {
    @JvmStatic
    fun getDataJson(appContext: Context,
                    config: ImmutableConfig,
                    logger: Logger,
                    originalError: Throwable?,
                    breadcrumbData: BreadcrumbDataCollector?,
                    eventType: String?,
                    userID: String?): JSONObject {

        val data = JSONObject()

        // The catch is empty, so a failure while building eventData still returns eventType and
        // common, with nothing logged.
        try {
            if (!eventType.isNullOrEmpty()) {
                data.put("eventType", eventType)
            }

            //公共字段
            val appCollector = AppDataCollector(appContext, config)
            val deviceCollector = DeviceDataCollector(appContext, logger)
            val networkCollector = NetworkDataCollector(appContext)
            val common = CommonDataCollector.getCommonDataJson(appCollector, deviceCollector, networkCollector, userID)
            data.put("common",common)

            //自定义字段
            val eventData = EventDataCollector.getEventDataJson(appCollector, deviceCollector,
                breadcrumbData,
                ErrorDataCollector(originalError, logger),
                ThreadDataCollector(originalError, config))
            data.put("eventData", eventData)

        } catch (exception: Exception) {

        }

        return data
    }

    @JvmStatic
    fun getCommonDataJson(appContext: Context,
                    config: ImmutableConfig,
                    logger: Logger,
                    userID: String?): JSONObject {

        // Unlike the other builders, this carries neither eventType nor eventData.
        val data = JSONObject()

        try {
            //公共字段
            val appCollector = AppDataCollector(appContext, config)
            val deviceCollector = DeviceDataCollector(appContext, logger)
            val networkCollector = NetworkDataCollector(appContext)
            val common = CommonDataCollector.getCommonDataJson(appCollector, deviceCollector, networkCollector, userID)
            data.put("common",common)

        } catch (exception: Exception) {

        }

        return data
    }

    @JvmStatic
    fun getCustomDataJson(appContext: Context, config: ImmutableConfig, logger: Logger, eventType: String?, eventData:String?, userID: String?): JSONObject {

        val data = JSONObject()

        try {
            if (!eventType.isNullOrEmpty()) {
                data.put("eventType", eventType)
            }
            //公共字段
            val appCollector = AppDataCollector(appContext, config)
            val deviceCollector = DeviceDataCollector(appContext, logger)
            val networkCollector = NetworkDataCollector(appContext)
            val common = CommonDataCollector.getCommonDataJson(appCollector, deviceCollector, networkCollector, userID)
            data.put("common",common)

            //自定义字段
            if (!eventData.isNullOrEmpty()) {
                // The string is parsed into a nested object, so "{\"k\":1}" is sent as an object,
                // not text. Malformed input throws JSONException, which the catch below logs, and
                // the result keeps eventType and common.
                data.put("eventData", JSONObject(eventData))
            }
        } catch (exception: Exception) {
            Log.w("DataCollector", "Failed to build custom event data", exception)
        }

        return data
    }
}
