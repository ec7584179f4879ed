/*
 * Request task that fetches text-style placement data for one position into a
 * BeehiveForTextResult, with the position appended to the endpoint path.
 */
package com.dortefen.bangjob.job.helper

import com.dortefen.client.core.utils.AndroidUtil
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.rx.task.AbsEncryptTask

class GetBeehiveForTextOpData(val position: String) :
    AbsEncryptTask<BeehiveForTextResult>("https://adapi.example/adplace/zcm/$position") {

    /**
     * Parameters are added at construction, so every instance carries encrypt, platform and the
     * app version name before it runs.
     */
    init {
        addParams("encrypt", "1")
        addParams("platform", "android")
        addParams("version", AndroidUtil.getVersionName(Docker.getGlobalContext()))
    }


}
