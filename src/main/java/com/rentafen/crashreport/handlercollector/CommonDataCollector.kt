/*
 * Builds the common JSON section attached to every event by reading the app, device and network
 * collectors into flat keys. Flags are sent as the strings "1" and "0", and the time is sent as
 * epoch milliseconds in a string.
 */
package com.rentafen.crashreport.handlercollector

import com.rentafen.crashreport.Notifier

import kotlin.jvm.JvmStatic

import org.json.JSONObject

public object CommonDataCollector {
    @JvmStatic
    fun getCommonDataJson(appData: AppDataCollector,
                          deviceData: DeviceDataCollector,
                          networkData: NetworkDataCollector,
                          userID: String?
                          ): JSONObject {

        val json = JSONObject()
        // Any exception thrown by a collector or a put stops the filling. The stack trace is
        // printed and the partly filled object is still returned.
        try {
            // With org.json, putting a null value stores nothing, so a null apiKey or version
            // leaves that key out.
            json.put("appID", appData.APPID)
            json.put("appVersion", appData.versionName)
            json.put("uniqID", deviceData.uniqID)
            json.put("deviceID", deviceData.deviceId)
            // userID is omitted entirely when null or empty, instead of being sent blank.
            if (!userID.isNullOrEmpty()) {
                json.put("userID", userID)
            }
            json.put("sdkVersion", Notifier().version)
            // Joins three fields with commas, for example brand "a", manufacturer "b" and model
            // "c" become "a,b,c".
            json.put("mt", deviceData.brand + "," + deviceData.manufacturer + "," + deviceData.model)
            json.put("ua", "") // todo 获取userAgent
            json.put("memory", deviceData.calculateTotalMemory())
            json.put("disk", deviceData.calculateTotalDisk())
            json.put("diskUsed", deviceData.calculateFreeDisk())
            json.put("isRoot", if (deviceData.isRooted) "1" else "0")
            json.put("time", appData.getCurrentTimeMs().toString())
            json.put("orientation", deviceData.calculateOrientation())
            json.put("osVersion", deviceData.osVersion)
            json.put("osBuildNumber", deviceData.apiLevel)
            json.put("lowPowerMode", deviceData.batteryLevel)
            json.put("ssid", networkData.getConnectWifiSsid())
            json.put("wifIPV4", networkData.getConnectWifiIp())
            json.put("cellularIPV4", networkData.getConnectMobileIp())
            json.put("carrier", networkData.getNetworkOperatorName())
            json.put("networkType", networkData.getNetWorkTypeSimpleName())
            json.put("channel", appData.channel)
            json.put("manufacturer", deviceData.manufacturer)
            json.put("platform", deviceData.platform)
            // Both values are nullable; null, like false, gives "0".
            json.put("isRelease", if (appData.isRelease == true) "1" else "0")
            json.put("inForeground", if (appData.inForeground() == true ) "1" else "0")
            json.put("cpuType", deviceData.cpuAbis)
            json.put("model", deviceData.model)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return json
    }

}
