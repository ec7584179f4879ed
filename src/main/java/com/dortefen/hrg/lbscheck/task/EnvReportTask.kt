package com.dortefen.hrg.lbscheck.task

class EnvReportTask(sceneId: Int, envData: String) :
    BaseTask<String>("https://api.geocheck.example/dev/report") {
    init {
        addParam("sceneId", sceneId)
        addParam("envData", envData)
        addParam("requestTime", System.currentTimeMillis())
    }
}
