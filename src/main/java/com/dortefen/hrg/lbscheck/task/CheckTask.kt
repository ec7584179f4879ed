/*
 * Asks whether a scene needs location collection, sending scene id, request time and any extra
 * parameters.
 */
package com.dortefen.hrg.lbscheck.task

class CheckTask(sceneId: Int, checkParams: Map<String, Any>? = null) :
    BaseTask<CheckResult>("https://api.geocheck.example/lbs/isNeedCollect") {
    init {
        addParam("sceneId", sceneId)
        // Caller parameters are added after sceneId and requestTime.
        addParam("requestTime", System.currentTimeMillis())

        checkParams?.forEach {
            addParam(it.key, it.value)
        }
    }
}
