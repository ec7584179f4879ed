/*
 * Sets up a POST request to URL entry 69 and parses its reply as a PublishSurvey. It takes no
 * arguments, so any parameters come from the base task.
 */
package com.dortefen.client.module.number.publish.net.task

import com.dortefen.client.module.number.publish.bean.PublishSurvey
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager

class ZpGetQuestionnaireTask : ZpPublishBaseTask<PublishSurvey>() {

    init {
        method = "POST"
        url = PublishUrlManager.getPublishUrl(69).reqUrl
        if (!params.isNullOrEmpty()) {
            addParams(params)
        }
    }

}
