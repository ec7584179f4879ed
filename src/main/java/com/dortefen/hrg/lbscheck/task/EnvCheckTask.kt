/*
 * Asks whether a scene needs device-environment collection, sending only the scene id.
 */
package com.dortefen.hrg.lbscheck.task

class EnvCheckTask(sceneId: Int) :
    BaseTask<EnvCheckResult>("https://api.geocheck.example/dev/isNeedCollect") {
    init {
        addParam("sceneId", sceneId)
    }
}
