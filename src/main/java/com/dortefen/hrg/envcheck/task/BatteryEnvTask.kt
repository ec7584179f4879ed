/*
 * Reads the sticky battery-changed broadcast and copies its extras into JSON. When no broadcast is
 * available it fails with EnvCollectEmptyErr, which collect turns into a code-1 result.
 */
package com.dortefen.hrg.envcheck.task

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import io.reactivex.Observable
import org.json.JSONObject

class BatteryEnvTask : EnvBaseTask("battery") {
    // Reads the sticky battery broadcast; null when it is not available.
    private fun fetchData(context: Context): JSONObject? {
        // A null receiver registers nothing; the call only returns the last sticky broadcast
        // matching the filter, or null.
        val intent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        intent?.run {
            val json = JSONObject()
            // Missing int extras default to -1 and a missing present flag defaults to false, so -1
            // in the output means the extra was absent; technology may be null.
            json.put("status", getIntExtra(BatteryManager.EXTRA_STATUS, -1))
            json.put("health", getIntExtra(BatteryManager.EXTRA_HEALTH, -1))
            json.put("present", getBooleanExtra(BatteryManager.EXTRA_PRESENT, false))
            json.put("level", getIntExtra(BatteryManager.EXTRA_LEVEL, -1))
            json.put("scale", getIntExtra(BatteryManager.EXTRA_SCALE, -1))
            json.put("plugged", getIntExtra(BatteryManager.EXTRA_PLUGGED, -1))
            json.put("voltage", getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1))
            json.put("technology", getStringExtra(BatteryManager.EXTRA_TECHNOLOGY))
            // Returning inside run leaves fetchData, so the null return below is reached only when
            // intent is null.
            return json
        }
        return null
    }

    override fun doCollect(context: Context): Observable<JSONObject> {
        return Observable.create<JSONObject> {
            val data = fetchData(context)
            if (data == null) {
                // The error has no message, so resultJson adds no err field and the result carries
                // only code 1.
                it.onError(EnvCollectEmptyErr())
            } else {
                it.onNext(data)
                it.onComplete()
            }
        }
    }
}
