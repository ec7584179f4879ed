/*
 * Request task that fetches image placement data for one position into a BeehiveResult;
 * getBeehiveWithCfg runs it and maps the response.
 */
package com.dortefen.bangjob.job.helper

import com.dortefen.client.core.utils.AndroidUtil
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.rx.task.AbsEncryptTask

class GetBeehiveOpData(val position: String) :
    AbsEncryptTask<BeehiveResult>("https://adapi.example/adplace/zcm/$position") {

    /**
     * The version parameter is read from the global context each time an instance is built.
     */
    init {
        addParams("encrypt", "1")
        addParams("platform", "android")
        addParams("version", AndroidUtil.getVersionName(Docker.getGlobalContext()))
    }


}
