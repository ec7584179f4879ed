/*
 * Reports one location result by posting scene, token, coordinates, error code and request time,
 * followed by any extra data.
 */
package com.dortefen.hrg.lbscheck.task

import android.text.TextUtils
import com.dortefen.hrg.lbscheck.LBSResultData

class ReportTask(data: LBSResultData) : BaseTask<String>("https://api.geocheck.example/lbs/report") {
    init {
        addParam("sceneId", data.sceneId)
        addParam("lbsToken", data.lbsToken)
        addParam("longitude", data.lon)
        addParam("latitude", data.lat)
        // The result's error code is sent under the eventType key.
        addParam("eventType", data.errCode)
        addParam("requestTime", System.currentTimeMillis())

        data.extData?.forEach {
            // Extra entries whose key is null or empty are skipped; the rest are added after the
            // fixed fields.
            if (!TextUtils.isEmpty(it.key)) {
                addParam(it.key, it.value)
            }
        }
    }
}
