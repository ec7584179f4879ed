/*
 * Produces a device id that survives restarts by keeping it in private SharedPreferences.
 * loadDeviceId reads the stored value first. Only when that value is missing or empty does it
 * build a new one in getUUID and save it. getUUID joins a hardware-based part and an
 * ANDROID_ID-based part with "#", and each part falls back to a random UUID. Later calls return
 * the saved value unchanged.
 */
package com.rentafen.crashreport.handlercollector

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.rentafen.crashreport.Logger
import com.dortefen.bangjob.permission.SettingSecureProxy
import com.dortefen.bangjob.permission.TelephonyManagerProxy
import java.util.UUID

class DeviceIdStore(context: Context, logger: Logger) {

    private val context: Context

    private val logger: Logger

    init {
        this.context = context
        this.logger = logger
    }

    companion object {
        /**
         * SharedPreferences file name and key; readable from anywhere but settable only inside
         * this class.
         */
        var spName: String = "com.rentafen.crashreport"
            private set

        var deviceIdName: String = "ajk-dev-id"
            private set
    }

    fun loadDeviceId(): String? {
        var uuid = getDeviceIdFromSp()
        if (uuid.isNullOrEmpty()) {
            uuid = getUUID()
            commitDeviceIdToSp(uuid)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            logger.w("loadDeviceId.commitDeviceIdToSp.uuid = $uuid")
        } else {
            logger.w("loadDeviceId.getDeviceIdFromSp.uuid = $uuid")
        }
        return uuid
    }

    private fun commitDeviceIdToSp(deviceId: String?) {
        if (deviceId.isNullOrEmpty()) {
            return
        }
        val edit = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit()
        edit.putString(deviceIdName, deviceId)
        edit.apply()
    }

    private fun getDeviceIdFromSp(): String? {
        // Gives an empty string, not null, when no id has been saved yet.
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(deviceIdName, "")
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getSysDeviceId(): String {
        var id = ""
        try {
            val tm: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Without READ_PHONE_STATE the telephony id is skipped and an empty string returned;
            // any exception likewise yields an empty string.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return id
            }
            val deviceId: String = TelephonyManagerProxy.getDeviceId(tm)
            // Reject empty, too short or zero-filled device ids
            if (deviceId.isNullOrEmpty() || deviceId.length < 8 || deviceId.startsWith("00000000")) {
                return id
            }
            id = deviceId

        } catch (exception: Exception) {
        }
        return id
    }

    private fun getUUID(): String {
        var sysUUID = ""
        var androidId = ""

        try {
            sysUUID = getSysDeviceId()
            // Falls back to ANDROID_ID, then to a random UUID, so sysUUID ends non-empty unless an
            // exception interrupts.
            if (sysUUID.isNullOrEmpty()) {
                val secureId: String = SettingSecureProxy.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                // Ignore the known invalid ANDROID_ID value
                sysUUID = if ("9774d56d682e549c" == secureId) "" else secureId
            }
            if (sysUUID.isNullOrEmpty()) {
                sysUUID = String(UUID.randomUUID().toString().toByteArray(Charsets.UTF_8), Charsets.UTF_8)
            }
            // ANDROID_ID is read again for the second part. So when the telephony id was
            // unavailable and ANDROID_ID is usable, both halves hold the same value.
            val secureId: String = SettingSecureProxy.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if ("9774d56d682e549c" != secureId) {
                androidId = secureId
            }
            if (androidId.isNullOrEmpty()) {
                androidId = String(UUID.randomUUID().toString().toByteArray(Charsets.UTF_8), Charsets.UTF_8)
            }
        } catch (exception: Exception) {
            logger.w("Failed to get UUID", exception)
        }
        // After an exception the parts gathered so far are joined, so either side of "#" may be
        // empty.
        return sysUUID + "#" + androidId
    }
}
